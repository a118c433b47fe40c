/*
 * Builds SetFCMTokenInteractor objects around an AccountRepository taken from the provider stored
 * at construction. get hands off to the static provideInstance, and create wraps a provider in a
 * new factory. newSetFCMTokenInteractor builds directly from a repository that has already been
 * resolved.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFCMTokenInteractor_Factory implements Factory<SetFCMTokenInteractor> {
  private final Provider<AccountRepository> repositoryProvider;

  public SetFCMTokenInteractor_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetFCMTokenInteractor get() {
    // Each get call resolves the provider again and returns a new interactor.
    return provideInstance(repositoryProvider);
  }

  public static SetFCMTokenInteractor provideInstance(
      Provider<AccountRepository> repositoryProvider) {
    return new SetFCMTokenInteractor(repositoryProvider.get());
  }

  public static SetFCMTokenInteractor_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new SetFCMTokenInteractor_Factory(repositoryProvider);
  }

  public static SetFCMTokenInteractor newSetFCMTokenInteractor(AccountRepository repository) {
    return new SetFCMTokenInteractor(repository);
  }
}
