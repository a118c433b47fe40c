/*
 * Fills a WiFiActivity's spinner loader, navigator and presenter fields from three providers. They
 * are stored at construction and read only when injectMembers runs. The two shared base activity
 * fields go through the base injector's static methods, and the presenter is set by this class.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiFiActivity_MembersInjector implements MembersInjector<WiFiActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WiFiPresenter> presenterProvider;

  public WiFiActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<WiFiPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WiFiActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<WiFiPresenter> presenterProvider) {
    return new WiFiActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WiFiActivity instance) {
    // Each provider is queried once per injection, in this order, so every provider must be able
    // to return a value by the time the activity is injected.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly, and it can be used to replace only the
   * presenter.
   */
  public static void injectPresenter(WiFiActivity instance, WiFiPresenter presenter) {
    instance.presenter = presenter;
  }
}
