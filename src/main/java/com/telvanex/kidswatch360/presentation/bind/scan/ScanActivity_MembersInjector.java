/*
 * Injects ScanActivity: the SpinnerLoading and Navigator it inherits from its base activity, plus
 * its own ScanPresenter. injectMembers sets the base fields through BaseActivity_MembersInjector
 * and then the presenter through injectPresenter. Each call resolves all three providers again, so
 * injecting twice replaces the fields with whatever the providers return then.
 */
package com.telvanex.kidswatch360.presentation.bind.scan;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Source of the activity's own presenter field; the other two providers serve the base class
   * fields.
   */
  private final Provider<ScanPresenter> presenterProvider;

  public ScanActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<ScanPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<ScanPresenter> presenterProvider) {
    return new ScanActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(
        instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
    // Base fields are filled before the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so ScanActivity.presenter must stay accessible from this package;
   * the static form lets a caller set it with a presenter already in hand.
   */
  public static void injectPresenter(ScanActivity instance, ScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
