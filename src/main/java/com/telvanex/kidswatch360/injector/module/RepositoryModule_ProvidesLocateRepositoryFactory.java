/*
 * Supplies a LocateRepository by calling RepositoryModule.providesLocateRepository with an
 * APIService and a DiskDataStore pulled from providers. get() routes through provideInstance,
 * which resolves both dependencies at call time, API service first, and forwards them to
 * proxyProvidesLocateRepository for the null check. No result is kept, so each get() asks the
 * module for a repository again.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.LocateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesLocateRepositoryFactory implements Factory<LocateRepository> {
  private final RepositoryModule module;

  private final Provider<APIService> apiMo2oProvider;

  /**
   * Resolved lazily inside provideInstance, never in the constructor, so a provider that is not
   * ready at construction time is not a problem.
   */
  private final Provider<DiskDataStore> diskDataStoreProvider;

  public RepositoryModule_ProvidesLocateRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    this.module = module;
    this.apiMo2oProvider = apiMo2oProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  @Override
  public LocateRepository get() {
    return provideInstance(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static LocateRepository provideInstance(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return proxyProvidesLocateRepository(module, apiMo2oProvider.get(), diskDataStoreProvider.get());
  }

  /**
   * Construction is cheap: the factory keeps references only.
   */
  public static RepositoryModule_ProvidesLocateRepositoryFactory create(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return new RepositoryModule_ProvidesLocateRepositoryFactory(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static LocateRepository proxyProvidesLocateRepository(RepositoryModule instance,
      APIService apiMo2o, DiskDataStore diskDataStore) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(instance.providesLocateRepository(apiMo2o, diskDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
