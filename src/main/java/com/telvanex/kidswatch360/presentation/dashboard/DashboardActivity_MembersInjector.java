/*
 * Injects a DashboardActivity's spinner, navigator and presenter from three stored providers. The
 * first two go through the static helpers of BaseActivity_MembersInjector, and the presenter is
 * written directly by injectPresenter. The steps match the country-code and contacts injectors,
 * differing only in the activity and presenter types.
 */
package com.telvanex.kidswatch360.presentation.dashboard;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DashboardPresenter> presenterProvider;

  public DashboardActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<DashboardPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<DashboardPresenter> presenterProvider) {
    return new DashboardActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Resolves all three providers on each call. The presenter is set last, after the base-activity
   * fields.
   */
  @Override
  public void injectMembers(DashboardActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field with no checks, so passing null leaves the activity without a presenter. The
   * field must stay visible to this package.
   */
  public static void injectPresenter(DashboardActivity instance, DashboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
