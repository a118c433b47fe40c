/*
 * Injects a SafetyZonesActivity with the spinner and navigator fields it shares with its base
 * activity, plus its SafetyZonesPresenter. The three providers are fixed when the injector is
 * built and are only used inside injectMembers. That method writes the base fields through
 * BaseActivity_MembersInjector before the presenter.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyZonesActivity_MembersInjector implements MembersInjector<SafetyZonesActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SafetyZonesPresenter> presenterProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no spinner,
   * navigator or presenter.
   */
  public SafetyZonesActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<SafetyZonesPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SafetyZonesActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<SafetyZonesPresenter> presenterProvider) {
    return new SafetyZonesActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SafetyZonesActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so SafetyZonesActivity.presenter has to stay accessible from this
   * package.
   */
  public static void injectPresenter(SafetyZonesActivity instance,
      SafetyZonesPresenter presenter) {
    instance.presenter = presenter;
  }
}
