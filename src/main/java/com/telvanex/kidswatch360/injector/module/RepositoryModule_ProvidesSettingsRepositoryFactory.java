/*
 * Supplies a SettingsRepository through RepositoryModule.providesSettingsRepository, fed by an
 * APIService and a DiskDataStore. get() passes its stored module and providers to provideInstance,
 * which fetches both dependencies and calls proxyProvidesSettingsRepository. That proxy throws
 * rather than return null. Because no instance is held here, the module method runs on every get()
 * call.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final RepositoryModule module;

  private final Provider<APIService> apiMo2oProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  /**
   * The module instance is kept so its non-static provides method can be invoked later.
   */
  public RepositoryModule_ProvidesSettingsRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    this.module = module;
    this.apiMo2oProvider = apiMo2oProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  @Override
  public SettingsRepository get() {
    return provideInstance(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static SettingsRepository provideInstance(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    // Both providers are called on each invocation; any exception they throw propagates before the
    // module method is reached.
    return proxyProvidesSettingsRepository(module, apiMo2oProvider.get(), diskDataStoreProvider.get());
  }

  public static RepositoryModule_ProvidesSettingsRepositoryFactory create(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return new RepositoryModule_ProvidesSettingsRepositoryFactory(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static SettingsRepository proxyProvidesSettingsRepository(RepositoryModule instance,
      APIService apiMo2o, DiskDataStore diskDataStore) {
    // checkNotNull guards the non-@Nullable contract: a null repository fails here with this
    // message.
    return Preconditions.checkNotNull(instance.providesSettingsRepository(apiMo2o, diskDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
