/*
 * Builds LoginInteractor objects from two providers kept since construction: one for a
 * DiskDataStore and one for an AccountRepository. get hands off to the static provideInstance,
 * which resolves both providers and passes the results to the constructor. create wraps the two
 * providers in a new factory, and newLoginInteractor accepts values that are already resolved.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
  private final Provider<DiskDataStore> preferencesProvider;

  private final Provider<AccountRepository> repositoryProvider;

  public LoginInteractor_Factory(Provider<DiskDataStore> preferencesProvider,
      Provider<AccountRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginInteractor get() {
    // Each get call gives a new LoginInteractor, and both providers are asked again each time.
    return provideInstance(preferencesProvider, repositoryProvider);
  }

  public static LoginInteractor provideInstance(Provider<DiskDataStore> preferencesProvider,
      Provider<AccountRepository> repositoryProvider) {
    // The arguments follow the constructor's order, with the DiskDataStore first and the
    // AccountRepository second. The preferences provider is resolved first, so any failure there
    // stops the call before the repository is requested.
    return new LoginInteractor(preferencesProvider.get(), repositoryProvider.get());
  }

  public static LoginInteractor_Factory create(Provider<DiskDataStore> preferencesProvider,
      Provider<AccountRepository> repositoryProvider) {
    return new LoginInteractor_Factory(preferencesProvider, repositoryProvider);
  }

  public static LoginInteractor newLoginInteractor(DiskDataStore preferences,
      AccountRepository repository) {
    return new LoginInteractor(preferences, repository);
  }
}
