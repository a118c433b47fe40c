/*
 * Creates SetAccountAvatarInteractor objects, each holding an AccountRepository from the provider
 * kept since construction. get passes through to the static provideInstance, and create wraps a
 * provider in a new factory. newSetAccountAvatarInteractor builds one directly from a repository
 * that has already been resolved.
 */
package com.telvanex.kidswatch360.domain.interactors.account;

import com.telvanex.kidswatch360.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAccountAvatarInteractor_Factory implements Factory<SetAccountAvatarInteractor> {
  private final Provider<AccountRepository> repositoryProvider;

  public SetAccountAvatarInteractor_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetAccountAvatarInteractor get() {
    // Each get call gives a separate interactor, and the provider is asked again every time.
    return provideInstance(repositoryProvider);
  }

  public static SetAccountAvatarInteractor provideInstance(
      Provider<AccountRepository> repositoryProvider) {
    return new SetAccountAvatarInteractor(repositoryProvider.get());
  }

  public static SetAccountAvatarInteractor_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new SetAccountAvatarInteractor_Factory(repositoryProvider);
  }

  public static SetAccountAvatarInteractor newSetAccountAvatarInteractor(
      AccountRepository repository) {
    return new SetAccountAvatarInteractor(repository);
  }
}
