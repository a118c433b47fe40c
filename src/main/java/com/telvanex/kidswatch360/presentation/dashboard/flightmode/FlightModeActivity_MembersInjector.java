/*
 * Sets the injectable fields of a FlightModeActivity from providers given at construction.
 * injectMembers fetches a spinner, a navigator and a FlightModePresenter. It hands the first two
 * to BaseActivity_MembersInjector and stores the presenter itself.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightModeActivity_MembersInjector implements MembersInjector<FlightModeActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<FlightModePresenter> presenterProvider;

  /**
   * Keeps the providers only; nothing is fetched until injectMembers runs.
   */
  public FlightModeActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<FlightModePresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlightModeActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<FlightModePresenter> presenterProvider) {
    return new FlightModeActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FlightModeActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment, so FlightModeActivity.presenter must be visible to this same-package
   * class; making it private breaks compilation.
   */
  public static void injectPresenter(FlightModeActivity instance,
      FlightModePresenter presenter) {
    instance.presenter = presenter;
  }
}
