/*
 * Completes a PhoneNumberVerificationActivity after it has been created, by injecting its
 * dependencies for Dagger. The three providers handed to the constructor, or to the static create,
 * are read once each per injectMembers call. The spinner and navigator go through
 * BaseActivity_MembersInjector to the base-class fields, and the PhoneNumberVerificationPresenter
 * is written by the static injectPresenter.
 */
package com.telvanex.kidswatch360.presentation.phonenumberverify;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneNumberVerificationActivity_MembersInjector
    implements MembersInjector<PhoneNumberVerificationActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PhoneNumberVerificationPresenter> presenterProvider;

  public PhoneNumberVerificationActivity_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PhoneNumberVerificationPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneNumberVerificationActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PhoneNumberVerificationPresenter> presenterProvider) {
    return new PhoneNumberVerificationActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhoneNumberVerificationActivity instance) {
    // Order is fixed: spinner, navigator, presenter. The base-class setup always happens before
    // the subclass's own field is set.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PhoneNumberVerificationActivity instance,
      PhoneNumberVerificationPresenter presenter) {
    // This assigns a package-visible field directly, so presenter in
    // PhoneNumberVerificationActivity must not become private. No null check is done.
    instance.presenter = presenter;
  }
}
