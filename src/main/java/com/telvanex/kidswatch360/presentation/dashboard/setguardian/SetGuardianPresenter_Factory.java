/*
 * Builds SetGuardianPresenter objects for Dagger from an interactor that reads contacts and one
 * that modifies a contact. get forwards both stored providers to provideInstance, which reads each
 * once and calls the presenter constructor. create is the static entry point that takes providers,
 * and newSetGuardianPresenter is the one that takes the interactors directly.
 */
package com.telvanex.kidswatch360.presentation.dashboard.setguardian;

import com.telvanex.kidswatch360.domain.interactors.contacts.GetContactsInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.ModifyContactInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetGuardianPresenter_Factory implements Factory<SetGuardianPresenter> {
  private final Provider<GetContactsInteractor> getContactsInteractorProvider;

  private final Provider<ModifyContactInteractor> modifyContactInteractorProvider;

  public SetGuardianPresenter_Factory(
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ModifyContactInteractor> modifyContactInteractorProvider) {
    this.getContactsInteractorProvider = getContactsInteractorProvider;
    this.modifyContactInteractorProvider = modifyContactInteractorProvider;
  }

  /**
   * Returns a new presenter on every call; the factory keeps only the providers.
   */
  @Override
  public SetGuardianPresenter get() {
    return provideInstance(getContactsInteractorProvider, modifyContactInteractorProvider);
  }

  /**
   * Java evaluates arguments left to right, so the contacts-reading provider is read before the
   * modifying one. A null provider or a get call that throws stops construction.
   */
  public static SetGuardianPresenter provideInstance(
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ModifyContactInteractor> modifyContactInteractorProvider) {
    return new SetGuardianPresenter(
        getContactsInteractorProvider.get(), modifyContactInteractorProvider.get());
  }

  public static SetGuardianPresenter_Factory create(
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ModifyContactInteractor> modifyContactInteractorProvider) {
    return new SetGuardianPresenter_Factory(
        getContactsInteractorProvider, modifyContactInteractorProvider);
  }

  public static SetGuardianPresenter newSetGuardianPresenter(
      GetContactsInteractor getContactsInteractor,
      ModifyContactInteractor modifyContactInteractor) {
    return new SetGuardianPresenter(getContactsInteractor, modifyContactInteractor);
  }
}
