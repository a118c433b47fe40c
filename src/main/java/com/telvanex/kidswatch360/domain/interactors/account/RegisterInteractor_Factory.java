/*
 * Builds RegisterInteractor objects from a DiskDataStore provider and an AccountRepository
 * provider, both set at construction. get hands off to the static provideInstance, which resolves
 * both providers and calls the constructor. create wraps the providers in a new factory, and
 * newRegisterInteractor builds straight from values that are already resolved.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterInteractor_Factory implements Factory<RegisterInteractor> {
  private final Provider<DiskDataStore> preferencesProvider;

  private final Provider<AccountRepository> repositoryProvider;

  public RegisterInteractor_Factory(Provider<DiskDataStore> preferencesProvider,
      Provider<AccountRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterInteractor get() {
    // Nothing is cached: each call returns a new RegisterInteractor and asks both providers again.
    return provideInstance(preferencesProvider, repositoryProvider);
  }

  public static RegisterInteractor provideInstance(
      Provider<DiskDataStore> preferencesProvider,
      Provider<AccountRepository> repositoryProvider) {
    // The DiskDataStore goes first and the AccountRepository second, matching the constructor's
    // order. The preferences provider is asked first, so if it fails, the repository provider is
    // never called.
    return new RegisterInteractor(preferencesProvider.get(), repositoryProvider.get());
  }

  public static RegisterInteractor_Factory create(Provider<DiskDataStore> preferencesProvider,
      Provider<AccountRepository> repositoryProvider) {
    return new RegisterInteractor_Factory(preferencesProvider, repositoryProvider);
  }

  public static RegisterInteractor newRegisterInteractor(DiskDataStore preferences,
      AccountRepository repository) {
    return new RegisterInteractor(preferences, repository);
  }
}
