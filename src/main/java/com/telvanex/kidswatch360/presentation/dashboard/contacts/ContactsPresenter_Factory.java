/*
 * Builds ContactsPresenter objects from three interactors: one reads contacts, one confirms follow
 * requests and one deletes them. The factory stores a provider for each. get defers to
 * provideInstance, which resolves the three in constructor order. newContactsPresenter accepts
 * ready instances instead, and create mirrors the constructor.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts;

import com.telvanex.kidswatch360.domain.interactors.contacts.GetContactsInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.ConfirmFollowRequestInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.DeleteFollowRequestInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  /**
   * GetContactsInteractor is also a DashboardPresenter dependency. Whether the two presenters
   * receive the same instance depends on the provider binding, not on this factory.
   */
  private final Provider<GetContactsInteractor> getContactsInteractorProvider;

  private final Provider<ConfirmFollowRequestInteractor> confirmFollowRequestInteractorProvider;

  private final Provider<DeleteFollowRequestInteractor> deleteFollowRequestInteractorProvider;

  public ContactsPresenter_Factory(
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ConfirmFollowRequestInteractor> confirmFollowRequestInteractorProvider,
      Provider<DeleteFollowRequestInteractor> deleteFollowRequestInteractorProvider) {
    this.getContactsInteractorProvider = getContactsInteractorProvider;
    this.confirmFollowRequestInteractorProvider = confirmFollowRequestInteractorProvider;
    this.deleteFollowRequestInteractorProvider = deleteFollowRequestInteractorProvider;
  }

  /**
   * Builds a new presenter on every call and caches nothing.
   */
  @Override
  public ContactsPresenter get() {
    return provideInstance(getContactsInteractorProvider, confirmFollowRequestInteractorProvider, deleteFollowRequestInteractorProvider);
  }

  /**
   * Providers are resolved left to right, contacts first, then confirm, then delete. If a later
   * get() throws, no presenter is built.
   */
  public static ContactsPresenter provideInstance(
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ConfirmFollowRequestInteractor> confirmFollowRequestInteractorProvider,
      Provider<DeleteFollowRequestInteractor> deleteFollowRequestInteractorProvider) {
    return new ContactsPresenter(getContactsInteractorProvider.get(), confirmFollowRequestInteractorProvider.get(), deleteFollowRequestInteractorProvider.get());
  }

  public static ContactsPresenter_Factory create(
      Provider<GetContactsInteractor> getContactsInteractorProvider,
      Provider<ConfirmFollowRequestInteractor> confirmFollowRequestInteractorProvider,
      Provider<DeleteFollowRequestInteractor> deleteFollowRequestInteractorProvider) {
    return new ContactsPresenter_Factory(getContactsInteractorProvider, confirmFollowRequestInteractorProvider, deleteFollowRequestInteractorProvider);
  }

  /**
   * The argument order matches the ContactsPresenter constructor. Because the three types differ,
   * a swapped argument is a compile error.
   */
  public static ContactsPresenter newContactsPresenter(
      GetContactsInteractor getContactsInteractor,
      ConfirmFollowRequestInteractor confirmFollowRequestInteractor,
      DeleteFollowRequestInteractor deleteFollowRequestInteractor) {
    return new ContactsPresenter(getContactsInteractor, confirmFollowRequestInteractor, deleteFollowRequestInteractor);
  }
}
