/*
 * Creates GetVerificationCodeInteractor objects, each with an AccountRepository drawn from the
 * provider kept since construction. get sends the call on to the static provideInstance, and
 * create wraps a provider in a new factory. newGetVerificationCodeInteractor builds one directly
 * from a repository that has already been resolved, with no provider involved.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVerificationCodeInteractor_Factory implements Factory<GetVerificationCodeInteractor> {
  private final Provider<AccountRepository> repositoryProvider;

  public GetVerificationCodeInteractor_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVerificationCodeInteractor get() {
    // A new interactor is built on every get call, and the provider is asked again each time.
    return provideInstance(repositoryProvider);
  }

  public static GetVerificationCodeInteractor provideInstance(
      Provider<AccountRepository> repositoryProvider) {
    return new GetVerificationCodeInteractor(repositoryProvider.get());
  }

  public static GetVerificationCodeInteractor_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new GetVerificationCodeInteractor_Factory(repositoryProvider);
  }

  public static GetVerificationCodeInteractor newGetVerificationCodeInteractor(
      AccountRepository repository) {
    return new GetVerificationCodeInteractor(repository);
  }
}
