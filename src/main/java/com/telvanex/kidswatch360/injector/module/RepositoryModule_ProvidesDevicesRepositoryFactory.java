/*
 * Supplies a DevicesRepository to the dependency graph by delegating to
 * RepositoryModule.providesDevicesRepository. get() hands the stored module and both providers to
 * provideInstance, which resolves an APIService and then a DiskDataStore and passes them to
 * proxyProvidesDevicesRepository. That proxy rejects a null result from the module. Nothing is
 * cached in this class, so every get() call runs the module method again.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.DevicesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDevicesRepositoryFactory implements Factory<DevicesRepository> {
  private final RepositoryModule module;

  /**
   * Queried on every get(); whether repeated calls yield the same APIService depends on the
   * provider passed in.
   */
  private final Provider<APIService> apiMo2oProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  public RepositoryModule_ProvidesDevicesRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    this.module = module;
    this.apiMo2oProvider = apiMo2oProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  @Override
  public DevicesRepository get() {
    return provideInstance(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static DevicesRepository provideInstance(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return proxyProvidesDevicesRepository(module, apiMo2oProvider.get(), diskDataStoreProvider.get());
  }

  /**
   * Only stores its arguments; no provider is touched until get() is called.
   */
  public static RepositoryModule_ProvidesDevicesRepositoryFactory create(
      RepositoryModule module, Provider<APIService> apiMo2oProvider,
      Provider<DiskDataStore> diskDataStoreProvider) {
    return new RepositoryModule_ProvidesDevicesRepositoryFactory(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static DevicesRepository proxyProvidesDevicesRepository(RepositoryModule instance,
      APIService apiMo2o, DiskDataStore diskDataStore) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers always receive a non-null repository.
    return Preconditions.checkNotNull(instance.providesDevicesRepository(apiMo2o, diskDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
