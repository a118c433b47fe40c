/*
 * Builds ContactDetailPresenter objects for Dagger from six providers, one per constructor
 * argument: interactors for adding, modifying, deleting and deleting-friend contacts, one that
 * sets a contact avatar, and a DiskDataStore. get() passes the stored providers to
 * provideInstance, which calls each provider once and then the constructor, so every get() makes a
 * new presenter. create wraps the providers in a new factory. newContactDetailPresenter skips
 * providers and takes instances that are already resolved.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.detail;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.interactors.contacts.AddContactInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.DeleteContactInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.DeleteFriendInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.ModifyContactInteractor;
import com.telvanex.kidswatch360.domain.interactors.contacts.SetContactAvatarInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailPresenter_Factory implements Factory<ContactDetailPresenter> {
  /**
   * Providers are kept unresolved, so creating the factory does not build any interactor; values
   * are fetched only when get() runs.
   */
  private final Provider<AddContactInteractor> addContactInteractorProvider;

  private final Provider<ModifyContactInteractor> modifyContactInteractorProvider;

  private final Provider<DeleteContactInteractor> deleteContactInteractorProvider;

  private final Provider<DeleteFriendInteractor> deleteFriendInteractorProvider;

  private final Provider<SetContactAvatarInteractor> setContactAvatarInteractorProvider;

  /**
   * Named preferencesProvider but supplies the DiskDataStore, which becomes the presenter's last
   * constructor argument.
   */
  private final Provider<DiskDataStore> preferencesProvider;

  /**
   * Stores the six providers with no null checks. A null provider fails with a
   * NullPointerException only when get() calls it, not here.
   */
  public ContactDetailPresenter_Factory(Provider<AddContactInteractor> addContactInteractorProvider,
      Provider<ModifyContactInteractor> modifyContactInteractorProvider, Provider<DeleteContactInteractor> deleteContactInteractorProvider, Provider<DeleteFriendInteractor> deleteFriendInteractorProvider, Provider<SetContactAvatarInteractor> setContactAvatarInteractorProvider, Provider<DiskDataStore> preferencesProvider) {
    this.addContactInteractorProvider = addContactInteractorProvider;
    this.modifyContactInteractorProvider = modifyContactInteractorProvider;
    this.deleteContactInteractorProvider = deleteContactInteractorProvider;
    this.deleteFriendInteractorProvider = deleteFriendInteractorProvider;
    this.setContactAvatarInteractorProvider = setContactAvatarInteractorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ContactDetailPresenter get() {
    // Delegates to the static provideInstance, which anyone holding the six providers can also
    // call without a factory instance.
    return provideInstance(addContactInteractorProvider, modifyContactInteractorProvider, deleteContactInteractorProvider, deleteFriendInteractorProvider, setContactAvatarInteractorProvider, preferencesProvider);
  }

  public static ContactDetailPresenter provideInstance(
      Provider<AddContactInteractor> addContactInteractorProvider,
      Provider<ModifyContactInteractor> modifyContactInteractorProvider,
      Provider<DeleteContactInteractor> deleteContactInteractorProvider,
      Provider<DeleteFriendInteractor> deleteFriendInteractorProvider,
      Provider<SetContactAvatarInteractor> setContactAvatarInteractorProvider,
      Provider<DiskDataStore> preferencesProvider) {
    // Providers are called left to right: add, modify, delete, delete-friend, avatar, then
    // DiskDataStore. This must match the ContactDetailPresenter constructor's parameter order.
    // Because all six types differ, a swapped pair would not compile.
    return new ContactDetailPresenter(addContactInteractorProvider.get(), modifyContactInteractorProvider.get(), deleteContactInteractorProvider.get(), deleteFriendInteractorProvider.get(), setContactAvatarInteractorProvider.get(), preferencesProvider.get());
  }

  public static ContactDetailPresenter_Factory create(
      Provider<AddContactInteractor> addContactInteractorProvider,
      Provider<ModifyContactInteractor> modifyContactInteractorProvider,
      Provider<DeleteContactInteractor> deleteContactInteractorProvider,
      Provider<DeleteFriendInteractor> deleteFriendInteractorProvider,
      Provider<SetContactAvatarInteractor> setContactAvatarInteractorProvider,
      Provider<DiskDataStore> preferencesProvider) {
    return new ContactDetailPresenter_Factory(addContactInteractorProvider, modifyContactInteractorProvider, deleteContactInteractorProvider, deleteFriendInteractorProvider, setContactAvatarInteractorProvider, preferencesProvider);
  }

  public static ContactDetailPresenter newContactDetailPresenter(
      AddContactInteractor addContactInteractor,
      ModifyContactInteractor modifyContactInteractor,
      DeleteContactInteractor deleteContactInteractor,
      DeleteFriendInteractor deleteFriendInteractor,
      SetContactAvatarInteractor setContactAvatarInteractor, DiskDataStore preferences) {
    // Same construction as provideInstance but with objects already in hand, so no provider is
    // called and the caller owns the choice of each instance.
    return new ContactDetailPresenter(addContactInteractor, modifyContactInteractor, deleteContactInteractor, deleteFriendInteractor, setContactAvatarInteractor, preferences);
  }
}
