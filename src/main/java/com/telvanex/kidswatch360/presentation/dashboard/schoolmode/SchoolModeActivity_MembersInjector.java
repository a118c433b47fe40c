/*
 * Wires a SchoolModeActivity for Dagger. It keeps providers for the spinner, the navigator and the
 * school-mode presenter, and injectMembers fetches one value from each and stores it into the
 * activity. Base-activity fields go through BaseActivity_MembersInjector, while the presenter is
 * assigned by injectPresenter.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolModeActivity_MembersInjector implements MembersInjector<SchoolModeActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SchoolModePresenter> presenterProvider;

  public SchoolModeActivity_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SchoolModePresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SchoolModeActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SchoolModePresenter> presenterProvider) {
    return new SchoolModeActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Providers are read again on each call, in the order spinner, navigator, presenter. Calling
   * this twice on the same activity therefore replaces all three fields with whatever the
   * providers return the second time.
   */
  @Override
  public void injectMembers(SchoolModeActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a direct field write, which needs SchoolModeActivity.presenter to be non-private.
   */
  public static void injectPresenter(SchoolModeActivity instance, SchoolModePresenter presenter) {
    instance.presenter = presenter;
  }
}
