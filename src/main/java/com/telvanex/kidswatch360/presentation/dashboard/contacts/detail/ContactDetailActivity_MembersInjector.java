/*
 * Fills the fields of an already created ContactDetailActivity from three Dagger providers.
 * injectMembers first sets the spinner and navigator through BaseActivity_MembersInjector, which
 * fills fields the activity inherits, and then stores the presenter in the activity's own field.
 * The providers are held until injection runs, and each call to injectMembers asks every provider
 * again rather than reusing an earlier value.
 */
package com.telvanex.kidswatch360.presentation.dashboard.contacts.detail;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailActivity_MembersInjector implements MembersInjector<ContactDetailActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ContactDetailPresenter> presenterProvider;

  /**
   * Stores the providers without resolving them, so building the injector fetches no spinner,
   * navigator or presenter.
   */
  public ContactDetailActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<ContactDetailPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactDetailActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<ContactDetailPresenter> presenterProvider) {
    return new ContactDetailActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ContactDetailActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ContactDetailActivity instance,
      ContactDetailPresenter presenter) {
    // Writes the field directly, so presenter must stay visible within this package. There is no
    // null check, so a provider that returns null leaves the field null.
    instance.presenter = presenter;
  }
}
