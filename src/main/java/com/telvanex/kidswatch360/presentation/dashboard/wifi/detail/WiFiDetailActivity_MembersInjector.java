/*
 * Fills a WiFiDetailActivity's spinner loader, navigator and detail presenter fields. The
 * constructor and create only store the three providers. injectMembers asks each provider for a
 * value and writes the two base activity fields through the base injector's shared static helpers,
 * then writes the presenter through injectPresenter.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.detail;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiFiDetailActivity_MembersInjector implements MembersInjector<WiFiDetailActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WiFiDetailPresenter> presenterProvider;

  public WiFiDetailActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<WiFiDetailPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WiFiDetailActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<WiFiDetailPresenter> presenterProvider) {
    return new WiFiDetailActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WiFiDetailActivity instance) {
    // The base activity fields are set first and the presenter last; all three values come from
    // get() calls made only at this point.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the presenter field directly, so the field has to stay visible to this package for this
   * assignment to compile.
   */
  public static void injectPresenter(WiFiDetailActivity instance,
      WiFiDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
