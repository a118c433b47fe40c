/*
 * Injects a ContactsActivity with a spinner, a navigator and a ContactsPresenter taken from three
 * stored providers. The base-activity values go through the static helpers of
 * BaseActivity_MembersInjector, and injectPresenter sets the presenter field directly. The order
 * of steps is the same as in the other activity injectors.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsActivity_MembersInjector implements MembersInjector<ContactsActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ContactsPresenter> presenterProvider;

  public ContactsActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<ContactsPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactsActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<ContactsPresenter> presenterProvider) {
    return new ContactsActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Calls get() on each provider on every invocation, so repeated injection may replace the
   * presenter.
   */
  @Override
  public void injectMembers(ContactsActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and provider-free, for callers that already hold a presenter. It assigns the
   * package-visible field directly.
   */
  public static void injectPresenter(ContactsActivity instance,
      ContactsPresenter presenter) {
    instance.presenter = presenter;
  }
}
