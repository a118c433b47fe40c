/*
 * Sets the ChatRepository and DiskDataStore fields of a MyFirebaseMessagingService instance, using
 * Dagger's MembersInjector interface. Both providers are fixed when the injector is built.
 * injectMembers takes one value from each provider and passes it to a static setter, and each
 * setter writes straight into the service's field.
 */
package com.telvanex.kidswatch360.data.fcm;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.ChatRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<ChatRepository> chatRepositoryProvider,
      Provider<DiskDataStore> diskDataStoreProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(Provider<ChatRepository> chatRepositoryProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return new MyFirebaseMessagingService_MembersInjector(chatRepositoryProvider, diskDataStoreProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Each call to injectMembers asks both providers again, so whether the service shares
    // instances depends on how the providers are scoped. The chat repository is always set before
    // the disk store.
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectDiskDataStore(instance, diskDataStoreProvider.get());
  }

  public static void injectChatRepository(MyFirebaseMessagingService instance,
      ChatRepository chatRepository) {
    // Writing the field directly only compiles if the field is not private and can be reached from
    // this package.
    instance.chatRepository = chatRepository;
  }

  public static void injectDiskDataStore(MyFirebaseMessagingService instance,
      DiskDataStore diskDataStore) {
    instance.diskDataStore = diskDataStore;
  }
}
