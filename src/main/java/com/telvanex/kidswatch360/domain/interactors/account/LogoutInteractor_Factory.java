/*
 * Creates LogoutInteractor objects around an AccountRepository taken from the provider stored at
 * construction. get passes through to the static provideInstance, and create wraps a provider in a
 * new factory. newLogoutInteractor builds an interactor from a repository that has already been
 * resolved.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  private final Provider<AccountRepository> repositoryProvider;

  public LogoutInteractor_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutInteractor get() {
    // No instance is kept, so every get call builds a new interactor.
    return provideInstance(repositoryProvider);
  }

  public static LogoutInteractor provideInstance(Provider<AccountRepository> repositoryProvider) {
    return new LogoutInteractor(repositoryProvider.get());
  }

  public static LogoutInteractor_Factory create(Provider<AccountRepository> repositoryProvider) {
    return new LogoutInteractor_Factory(repositoryProvider);
  }

  public static LogoutInteractor newLogoutInteractor(AccountRepository repository) {
    return new LogoutInteractor(repository);
  }
}
