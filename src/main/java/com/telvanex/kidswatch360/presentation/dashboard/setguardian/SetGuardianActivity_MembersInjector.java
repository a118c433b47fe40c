/*
 * Wires a SetGuardianActivity for Dagger. It keeps providers for the spinner, the navigator and
 * the guardian presenter, and injectMembers fetches one value from each and stores it into the
 * activity. Base-activity fields are set through BaseActivity_MembersInjector, and the presenter
 * is set by injectPresenter. Every call to injectMembers asks each provider again.
 */
package com.telvanex.kidswatch360.presentation.dashboard.setguardian;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetGuardianActivity_MembersInjector implements MembersInjector<SetGuardianActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SetGuardianPresenter> presenterProvider;

  public SetGuardianActivity_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SetGuardianPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetGuardianActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SetGuardianPresenter> presenterProvider) {
    return new SetGuardianActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Fields are filled in the order spinner, navigator, presenter. A null provider surfaces here as
   * a NullPointerException.
   */
  @Override
  public void injectMembers(SetGuardianActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a direct field write, so SetGuardianActivity.presenter must stay non-private.
   */
  public static void injectPresenter(
      SetGuardianActivity instance, SetGuardianPresenter presenter) {
    instance.presenter = presenter;
  }
}
