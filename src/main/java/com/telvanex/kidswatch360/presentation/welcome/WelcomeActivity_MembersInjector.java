/*
 * Injects a WelcomeActivity by setting the two base-class fields through
 * BaseActivity_MembersInjector and then assigning its presenter directly. Providers are kept from
 * construction and only queried inside injectMembers, once each per call.
 */
package com.telvanex.kidswatch360.presentation.welcome;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<WelcomePresenter> presenterProvider;

  public WelcomeActivity_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WelcomePresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    // The presenter is set last. None of the three assignments reads another, so the order carries
    // no dependency.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets a presenter be written without an injector instance. It assigns the
   * field directly, so presenter must be visible from this package.
   */
  public static void injectPresenter(WelcomeActivity instance, WelcomePresenter presenter) {
    instance.presenter = presenter;
  }
}
