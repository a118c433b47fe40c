/*
 * Injects an AutoFlightModeActivity with a spinner, a navigator and an AutoFlightModePresenter.
 * The providers are captured once through create or the constructor. Each injectMembers call pulls
 * one value from each provider and assigns them. The base-class fields go first through
 * BaseActivity_MembersInjector, and the presenter is set last.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoFlightModeActivity_MembersInjector implements MembersInjector<AutoFlightModeActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AutoFlightModePresenter> presenterProvider;

  public AutoFlightModeActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<AutoFlightModePresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutoFlightModeActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<AutoFlightModePresenter> presenterProvider) {
    return new AutoFlightModeActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AutoFlightModeActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field write, so the presenter field on AutoFlightModeActivity must not be private.
   */
  public static void injectPresenter(AutoFlightModeActivity instance,
      AutoFlightModePresenter presenter) {
    instance.presenter = presenter;
  }
}
