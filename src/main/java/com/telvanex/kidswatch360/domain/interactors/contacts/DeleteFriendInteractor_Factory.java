/*
 * Produces DeleteFriendInteractor instances for Dagger; the only dependency, a ContactsRepository,
 * comes from a Provider read on each request.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts;

import com.telvanex.kidswatch360.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFriendInteractor_Factory implements Factory<DeleteFriendInteractor> {
  private final Provider<ContactsRepository> repositoryProvider;

  public DeleteFriendInteractor_Factory(Provider<ContactsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteFriendInteractor get() {
    // Nothing is cached between calls: two calls give two interactors, and the provider is
    // consulted twice.
    return provideInstance(repositoryProvider);
  }

  public static DeleteFriendInteractor provideInstance(
      Provider<ContactsRepository> repositoryProvider) {
    return new DeleteFriendInteractor(repositoryProvider.get());
  }

  public static DeleteFriendInteractor_Factory create(
      Provider<ContactsRepository> repositoryProvider) {
    // The provider is stored unchecked; if it is null, the failure appears on the first get.
    return new DeleteFriendInteractor_Factory(repositoryProvider);
  }

  public static DeleteFriendInteractor newDeleteFriendInteractor(ContactsRepository repository) {
    // Plain construction from a ready repository.
    return new DeleteFriendInteractor(repository);
  }
}
