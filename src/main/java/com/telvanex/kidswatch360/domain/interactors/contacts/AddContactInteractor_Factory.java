/*
 * Supplies AddContactInteractor instances, each built around a ContactsRepository obtained from an
 * injected Provider.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts;

import com.telvanex.kidswatch360.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContactInteractor_Factory implements Factory<AddContactInteractor> {
  private final Provider<ContactsRepository> repositoryProvider;

  public AddContactInteractor_Factory(Provider<ContactsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddContactInteractor get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * Shared by get and any static caller; calls repositoryProvider.get() once per interactor built.
   */
  public static AddContactInteractor provideInstance(
      Provider<ContactsRepository> repositoryProvider) {
    return new AddContactInteractor(repositoryProvider.get());
  }

  /**
   * Does no lookup, so wiring the factory is cheap and the repository is resolved only when get
   * runs.
   */
  public static AddContactInteractor_Factory create(
      Provider<ContactsRepository> repositoryProvider) {
    return new AddContactInteractor_Factory(repositoryProvider);
  }

  /**
   * For callers that already hold a ContactsRepository.
   */
  public static AddContactInteractor newAddContactInteractor(ContactsRepository repository) {
    return new AddContactInteractor(repository);
  }
}
