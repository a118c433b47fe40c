/*
 * Creates GetContactsInteractor objects, each holding whatever ContactsRepository the configured
 * Provider returns.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts;

import com.telvanex.kidswatch360.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContactsInteractor_Factory implements Factory<GetContactsInteractor> {
  private final Provider<ContactsRepository> repositoryProvider;

  public GetContactsInteractor_Factory(Provider<ContactsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContactsInteractor get() {
    // Uses the same construction path as the static provideInstance, so both routes stay in step.
    return provideInstance(repositoryProvider);
  }

  public static GetContactsInteractor provideInstance(
      Provider<ContactsRepository> repositoryProvider) {
    // Asks the provider for its repository at this point, once per interactor.
    return new GetContactsInteractor(repositoryProvider.get());
  }

  public static GetContactsInteractor_Factory create(
      Provider<ContactsRepository> repositoryProvider) {
    // Wraps without resolving; no repository is obtained until get is called.
    return new GetContactsInteractor_Factory(repositoryProvider);
  }

  public static GetContactsInteractor newGetContactsInteractor(ContactsRepository repository) {
    // Takes an already built repository and skips the Provider.
    return new GetContactsInteractor(repository);
  }
}
