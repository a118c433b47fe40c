/*
 * Creates the CommandRepository by passing an APIService and a DiskDataStore to
 * RepositoryModule.providesCommandRepository. The providers are stored at construction and read
 * only in provideInstance, so building the factory resolves nothing. Each get reads both providers
 * once and calls the module once, and a null repository is rejected with a NullPointerException.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.CommandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCommandRepositoryFactory implements Factory<CommandRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the APIService that the module method receives as its first argument.
   */
  private final Provider<APIService> apiMo2oProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  /**
   * This only stores the module and providers; the repository is produced later, once per get
   * call.
   */
  public RepositoryModule_ProvidesCommandRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    this.module = module;
    this.apiMo2oProvider = apiMo2oProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  @Override
  public CommandRepository get() {
    return provideInstance(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static CommandRepository provideInstance(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    // The APIService is fetched before the DiskDataStore. If either provider throws,
    // providesCommandRepository is not called.
    return proxyProvidesCommandRepository(module, apiMo2oProvider.get(), diskDataStoreProvider.get());
  }

  public static RepositoryModule_ProvidesCommandRepositoryFactory create(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return new RepositoryModule_ProvidesCommandRepositoryFactory(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static CommandRepository proxyProvidesCommandRepository(RepositoryModule instance,
      APIService api, DiskDataStore diskDataStore) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so get never yields null.
    return Preconditions.checkNotNull(instance.providesCommandRepository(api, diskDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
