/*
 * Creates ForgotPasswordInteractor objects, each holding an AccountRepository taken from the
 * provider kept since construction. get passes through to the static provideInstance, and create
 * wraps a provider in a new factory. newForgotPasswordInteractor builds an interactor straight
 * from a repository that is already in hand.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordInteractor_Factory implements Factory<ForgotPasswordInteractor> {
  private final Provider<AccountRepository> repositoryProvider;

  public ForgotPasswordInteractor_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotPasswordInteractor get() {
    // Each get call builds a separate interactor and asks the provider again, so any sharing comes
    // from the provider's scope.
    return provideInstance(repositoryProvider);
  }

  public static ForgotPasswordInteractor provideInstance(
      Provider<AccountRepository> repositoryProvider) {
    return new ForgotPasswordInteractor(repositoryProvider.get());
  }

  public static ForgotPasswordInteractor_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new ForgotPasswordInteractor_Factory(repositoryProvider);
  }

  public static ForgotPasswordInteractor newForgotPasswordInteractor(
      AccountRepository repository) {
    return new ForgotPasswordInteractor(repository);
  }
}
