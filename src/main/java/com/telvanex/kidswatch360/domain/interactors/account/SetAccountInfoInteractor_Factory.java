/*
 * Supplies SetAccountInfoInteractor objects that wrap an AccountRepository resolved from the
 * stored provider. get passes through to the static provideInstance, and create builds a factory
 * around a given provider. newSetAccountInfoInteractor uses a repository that is already in hand
 * and bypasses the provider.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAccountInfoInteractor_Factory implements Factory<SetAccountInfoInteractor> {
  private final Provider<AccountRepository> repositoryProvider;

  public SetAccountInfoInteractor_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetAccountInfoInteractor get() {
    // Nothing is kept between calls, so every get call builds a new interactor.
    return provideInstance(repositoryProvider);
  }

  public static SetAccountInfoInteractor provideInstance(
      Provider<AccountRepository> repositoryProvider) {
    return new SetAccountInfoInteractor(repositoryProvider.get());
  }

  public static SetAccountInfoInteractor_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new SetAccountInfoInteractor_Factory(repositoryProvider);
  }

  public static SetAccountInfoInteractor newSetAccountInfoInteractor(
      AccountRepository repository) {
    return new SetAccountInfoInteractor(repository);
  }
}
