/*
 * Wires a SafetyZoneDetailActivity for Dagger. It keeps providers for the spinner, the navigator
 * and the detail presenter, and injectMembers pulls one value from each and stores it into the
 * activity. The two base-activity fields are set through BaseActivity_MembersInjector, and the
 * presenter field is set by injectPresenter. Nothing is cached here, so each injectMembers call
 * asks every provider again.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyZoneDetailActivity_MembersInjector implements MembersInjector<SafetyZoneDetailActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SafetyZoneDetailPresenter> presenterProvider;

  public SafetyZoneDetailActivity_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SafetyZoneDetailPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SafetyZoneDetailActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SafetyZoneDetailPresenter> presenterProvider) {
    return new SafetyZoneDetailActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Fields are filled in the order spinner, navigator, presenter. A null provider given to the
   * constructor only shows up here, as a NullPointerException on its get call.
   */
  @Override
  public void injectMembers(SafetyZoneDetailActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay non-private in SafetyZoneDetailActivity.
   * Being public and static, it can be called without an injector instance.
   */
  public static void injectPresenter(
      SafetyZoneDetailActivity instance, SafetyZoneDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
