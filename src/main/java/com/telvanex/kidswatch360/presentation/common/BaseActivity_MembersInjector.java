/*
 * Sets the two fields that every BaseActivity carries, a spinner and a navigator, from providers.
 * Subclass injectors in other packages call its public static helpers, so each subclass reuses
 * these assignments instead of writing the fields itself.
 */
package com.telvanex.kidswatch360.presentation.common;

import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  public BaseActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider);
  }

  /**
   * The spinner is set before the navigator, and each injection asks each provider once.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Public so injectors outside this package can reach the field through it; no null check is
   * made.
   */
  public static void injectSpinnerLoading(BaseActivity instance,
      SpinnerLoading spinnerLoading) {
    instance.spinnerLoading = spinnerLoading;
  }

  /**
   * Same pattern as the spinner helper: a direct assignment that stores whatever value is passed,
   * null included.
   */
  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
