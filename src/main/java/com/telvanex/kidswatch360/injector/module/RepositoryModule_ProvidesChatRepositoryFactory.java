/*
 * Resolves three providers and passes their values to RepositoryModule.providesChatRepository,
 * rejecting a null result. Nothing is read at construction. Each get reads every provider once, in
 * the order API service, disk store, database, and then calls the module once, because the factory
 * caches nothing.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.data.disk.database.TelvanexDatabase;
import com.telvanex.kidswatch360.domain.repository.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ChatRepository from the API service, the disk store and TelvanexDatabase. Unlike the other
 * repository factories here, it also needs the database.
 */
public final class RepositoryModule_ProvidesChatRepositoryFactory implements Factory<ChatRepository> {
  private final RepositoryModule module;

  private final Provider<APIService> apiMo2oProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  private final Provider<TelvanexDatabase> databaseProvider;

  /**
   * The argument order here (API service, disk store, database) is the order in which
   * provideInstance reads them and passes them to the module.
   */
  public RepositoryModule_ProvidesChatRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider,
      Provider<TelvanexDatabase> databaseProvider) {
    this.module = module;
    this.apiMo2oProvider = apiMo2oProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ChatRepository get() {
    return provideInstance(module, apiMo2oProvider, diskDataStoreProvider, databaseProvider);
  }

  public static ChatRepository provideInstance(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider,
      Provider<TelvanexDatabase> databaseProvider) {
    // Java evaluates these get calls left to right. If the database provider throws, the API
    // service and disk store have already been resolved, but providesChatRepository is never
    // called.
    return proxyProvidesChatRepository(module, apiMo2oProvider.get(), diskDataStoreProvider.get(), databaseProvider.get());
  }

  public static RepositoryModule_ProvidesChatRepositoryFactory create(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider,
      Provider<TelvanexDatabase> databaseProvider) {
    return new RepositoryModule_ProvidesChatRepositoryFactory(module, apiMo2oProvider, diskDataStoreProvider, databaseProvider);
  }

  /**
   * This static entry point takes already-resolved values, so a caller that has the three
   * dependencies in hand can skip the providers.
   */
  public static ChatRepository proxyProvidesChatRepository(RepositoryModule instance, APIService api,
      DiskDataStore diskDataStore, TelvanexDatabase database) {
    // A null ChatRepository from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesChatRepository(api, diskDataStore, database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
