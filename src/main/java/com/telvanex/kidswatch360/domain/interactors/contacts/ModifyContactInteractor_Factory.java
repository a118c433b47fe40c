/*
 * Supplies ModifyContactInteractor instances via Dagger's Factory, pairing each with a
 * ContactsRepository drawn from a Provider.
 */
package com.telvanex.kidswatch360.domain.interactors.contacts;

import com.telvanex.kidswatch360.domain.repository.ContactsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyContactInteractor_Factory implements Factory<ModifyContactInteractor> {
  /**
   * Resolved lazily: one provider lookup per interactor, not one per factory.
   */
  private final Provider<ContactsRepository> repositoryProvider;

  public ModifyContactInteractor_Factory(Provider<ContactsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModifyContactInteractor get() {
    // Returns a newly constructed interactor each time; keep a reference if the same one is needed
    // again.
    return provideInstance(repositoryProvider);
  }

  public static ModifyContactInteractor provideInstance(
      Provider<ContactsRepository> repositoryProvider) {
    return new ModifyContactInteractor(repositoryProvider.get());
  }

  public static ModifyContactInteractor_Factory create(
      Provider<ContactsRepository> repositoryProvider) {
    return new ModifyContactInteractor_Factory(repositoryProvider);
  }

  /**
   * Builds from a supplied repository directly, with no Provider call.
   */
  public static ModifyContactInteractor newModifyContactInteractor(ContactsRepository repository) {
    return new ModifyContactInteractor(repository);
  }
}
