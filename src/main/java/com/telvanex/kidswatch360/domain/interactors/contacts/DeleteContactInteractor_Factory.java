/*
 * Builds DeleteContactInteractor objects, handing each one the ContactsRepository returned by a
 * stored Provider.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts;

import com.telvanex.kidswatch360.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteContactInteractor_Factory implements Factory<DeleteContactInteractor> {
  /**
   * Kept as a Provider so the repository is looked up on each get call rather than once when the
   * factory is constructed.
   */
  private final Provider<ContactsRepository> repositoryProvider;

  public DeleteContactInteractor_Factory(Provider<ContactsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteContactInteractor get() {
    // Yields a distinct interactor on every invocation.
    return provideInstance(repositoryProvider);
  }

  public static DeleteContactInteractor provideInstance(
      Provider<ContactsRepository> repositoryProvider) {
    return new DeleteContactInteractor(repositoryProvider.get());
  }

  public static DeleteContactInteractor_Factory create(
      Provider<ContactsRepository> repositoryProvider) {
    return new DeleteContactInteractor_Factory(repositoryProvider);
  }

  /**
   * Constructs directly from an existing repository, with no Provider step.
   */
  public static DeleteContactInteractor newDeleteContactInteractor(ContactsRepository repository) {
    return new DeleteContactInteractor(repository);
  }
}
