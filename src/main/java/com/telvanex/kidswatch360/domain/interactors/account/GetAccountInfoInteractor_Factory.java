/*
 * Supplies GetAccountInfoInteractor objects, each wrapping an AccountRepository resolved from the
 * stored provider. get passes through to the static provideInstance, and create builds a factory
 * around a given provider. newGetAccountInfoInteractor takes a repository that is already resolved
 * and goes around the provider entirely.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAccountInfoInteractor_Factory implements Factory<GetAccountInfoInteractor> {
  private final Provider<AccountRepository> repositoryProvider;

  public GetAccountInfoInteractor_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAccountInfoInteractor get() {
    // Because nothing is cached, two get calls return two different interactors, even if the
    // provider hands back the same repository both times.
    return provideInstance(repositoryProvider);
  }

  public static GetAccountInfoInteractor provideInstance(
      Provider<AccountRepository> repositoryProvider) {
    return new GetAccountInfoInteractor(repositoryProvider.get());
  }

  public static GetAccountInfoInteractor_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new GetAccountInfoInteractor_Factory(repositoryProvider);
  }

  public static GetAccountInfoInteractor newGetAccountInfoInteractor(AccountRepository repository) {
    return new GetAccountInfoInteractor(repository);
  }
}
