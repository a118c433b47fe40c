/*
 * Builds SetContactAvatarInteractor objects, each wired to the ContactsRepository that a stored
 * Provider yields when asked.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts;

import com.telvanex.kidswatch360.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetContactAvatarInteractor_Factory implements Factory<SetContactAvatarInteractor> {
  private final Provider<ContactsRepository> repositoryProvider;

  public SetContactAvatarInteractor_Factory(Provider<ContactsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetContactAvatarInteractor get() {
    // Forwards the stored provider to provideInstance, which does the actual lookup and
    // construction.
    return provideInstance(repositoryProvider);
  }

  public static SetContactAvatarInteractor provideInstance(
      Provider<ContactsRepository> repositoryProvider) {
    return new SetContactAvatarInteractor(repositoryProvider.get());
  }

  public static SetContactAvatarInteractor_Factory create(
      Provider<ContactsRepository> repositoryProvider) {
    // Only records the provider, so the factory can be created before any ContactsRepository has
    // been obtained.
    return new SetContactAvatarInteractor_Factory(repositoryProvider);
  }

  public static SetContactAvatarInteractor newSetContactAvatarInteractor(
      ContactsRepository repository) {
    // Direct construction for a caller already holding the repository.
    return new SetContactAvatarInteractor(repository);
  }
}
