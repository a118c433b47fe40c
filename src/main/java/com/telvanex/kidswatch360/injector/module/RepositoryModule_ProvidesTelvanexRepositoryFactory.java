/*
 * Wires TelvanexRepository into the graph by invoking the module's provides method with
 * dependencies fetched on demand. The instance get() forwards to the static provideInstance, which
 * resolves the APIService first and the DiskDataStore second, then calls the static proxy that
 * performs the null check. The static methods let other code build a repository with either
 * providers or ready objects.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.TelvanexRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TelvanexRepository through RepositoryModule.providesTelvanexRepository, built from an
 * APIService and a DiskDataStore.
 */
public final class RepositoryModule_ProvidesTelvanexRepositoryFactory implements Factory<TelvanexRepository> {
  /**
   * Holds the module whose instance method builds the repository; the module must be non-null
   * because it is dereferenced on every get().
   */
  private final RepositoryModule module;

  private final Provider<APIService> apiMo2oProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  /**
   * Dependencies are stored as providers, not values, so nothing is resolved until a repository is
   * requested.
   */
  public RepositoryModule_ProvidesTelvanexRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    this.module = module;
    this.apiMo2oProvider = apiMo2oProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  @Override
  public TelvanexRepository get() {
    return provideInstance(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static TelvanexRepository provideInstance(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    // Resolves both dependencies fresh for this call; no repository is cached between calls.
    return proxyProvidesTelvanexRepository(module, apiMo2oProvider.get(), diskDataStoreProvider.get());
  }

  public static RepositoryModule_ProvidesTelvanexRepositoryFactory create(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return new RepositoryModule_ProvidesTelvanexRepositoryFactory(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static TelvanexRepository proxyProvidesTelvanexRepository(RepositoryModule instance,
      APIService apiMo2o, DiskDataStore diskDataStore) {
    // Fails fast with a NullPointerException if providesTelvanexRepository returns null.
    return Preconditions.checkNotNull(instance.providesTelvanexRepository(apiMo2o, diskDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
