/*
 * Wires a SchoolModeDetailActivity for Dagger. It keeps providers for the spinner, the navigator
 * and the detail presenter, and injectMembers pulls one value from each and stores it into the
 * activity. The spinner and navigator go through BaseActivity_MembersInjector, while the presenter
 * is set by injectPresenter. No value is cached, so each injectMembers call queries every provider
 * again.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolModeDetailActivity_MembersInjector implements MembersInjector<SchoolModeDetailActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SchoolModeDetailPresenter> presenterProvider;

  public SchoolModeDetailActivity_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SchoolModeDetailPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SchoolModeDetailActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SchoolModeDetailPresenter> presenterProvider) {
    return new SchoolModeDetailActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Fields are filled in the order spinner, navigator, presenter. A null provider passed to the
   * constructor fails here with a NullPointerException.
   */
  @Override
  public void injectMembers(SchoolModeDetailActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so SchoolModeDetailActivity.presenter must remain non-private.
   * Being public and static, it can be called without an injector instance.
   */
  public static void injectPresenter(
      SchoolModeDetailActivity instance, SchoolModeDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
