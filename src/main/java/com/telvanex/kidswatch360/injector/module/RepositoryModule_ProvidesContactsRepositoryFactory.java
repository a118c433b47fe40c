/*
 * Creates the ContactsRepository by passing an APIService and a DiskDataStore to
 * RepositoryModule.providesContactsRepository. Neither provider is read at construction;
 * provideInstance reads both on each get call and then calls the module once. The class caches no
 * result, and a null repository is rejected.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.ContactsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesContactsRepositoryFactory implements Factory<ContactsRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the APIService that becomes the first argument of providesContactsRepository.
   */
  private final Provider<APIService> apiMo2oProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  /**
   * The constructor just keeps references; no dependency is built until get or provideInstance
   * runs.
   */
  public RepositoryModule_ProvidesContactsRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    this.module = module;
    this.apiMo2oProvider = apiMo2oProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  @Override
  public ContactsRepository get() {
    return provideInstance(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static ContactsRepository provideInstance(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    // Arguments are evaluated left to right, so the APIService is resolved before the
    // DiskDataStore. A failure in either one prevents the module call.
    return proxyProvidesContactsRepository(module, apiMo2oProvider.get(), diskDataStoreProvider.get());
  }

  public static RepositoryModule_ProvidesContactsRepositoryFactory create(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return new RepositoryModule_ProvidesContactsRepositoryFactory(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static ContactsRepository proxyProvidesContactsRepository(RepositoryModule instance,
      APIService api, DiskDataStore diskDataStore) {
    // A null ContactsRepository from the module raises a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.providesContactsRepository(api, diskDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
