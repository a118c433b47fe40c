/*
 * Fills the injectable fields of a TrackingActivity from three providers held since construction.
 * injectMembers sets the spinner and navigator through BaseActivity_MembersInjector's static
 * helpers, then sets the presenter through this class's own helper. Each call asks every provider
 * for a value once, in that order.
 */
package com.telvanex.kidswatch360.presentation.tracking;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingActivity_MembersInjector implements MembersInjector<TrackingActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackingPresenter> presenterProvider;

  public TrackingActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<TrackingPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<TrackingActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<TrackingPresenter> presenterProvider) {
    return new TrackingActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrackingActivity instance) {
    // The base activity's two fields are filled before the presenter, and each get() runs once per
    // injected activity.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay visible to this package. This helper also
   * accepts a presenter that was built elsewhere.
   */
  public static void injectPresenter(TrackingActivity instance, TrackingPresenter presenter) {
    instance.presenter = presenter;
  }
}
