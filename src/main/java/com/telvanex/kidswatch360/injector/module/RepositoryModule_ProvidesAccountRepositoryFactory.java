/*
 * Creates the AccountRepository by passing an APIService and a DiskDataStore to
 * RepositoryModule.providesAccountRepository. Both dependencies arrive as providers and are read
 * only inside provideInstance, so constructing this factory does not build the API service or the
 * disk store. Each get reads both providers once and calls the module once, and a null repository
 * is rejected.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;
import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAccountRepositoryFactory implements Factory<AccountRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the APIService that is passed as the module method's first argument.
   */
  private final Provider<APIService> apiMo2oProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  /**
   * The constructor only stores its arguments; no provider is read until get or provideInstance
   * runs.
   */
  public RepositoryModule_ProvidesAccountRepositoryFactory(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    this.module = module;
    this.apiMo2oProvider = apiMo2oProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  @Override
  public AccountRepository get() {
    return provideInstance(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static AccountRepository provideInstance(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    // The APIService is resolved before the DiskDataStore, since Java evaluates arguments left to
    // right. A failure in either provider stops the call before providesAccountRepository runs.
    return proxyProvidesAccountRepository(module, apiMo2oProvider.get(), diskDataStoreProvider.get());
  }

  public static RepositoryModule_ProvidesAccountRepositoryFactory create(RepositoryModule module,
      Provider<APIService> apiMo2oProvider, Provider<DiskDataStore> diskDataStoreProvider) {
    return new RepositoryModule_ProvidesAccountRepositoryFactory(module, apiMo2oProvider, diskDataStoreProvider);
  }

  public static AccountRepository proxyProvidesAccountRepository(RepositoryModule instance,
      APIService apiMo2o, DiskDataStore diskDataStore) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.providesAccountRepository(apiMo2o, diskDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
