/*
 * Fills the injectable fields of a StepCounterActivity from three stored providers: a spinner
 * loader, a navigator and a step counter presenter. The constructor and create only keep the
 * providers, and nothing is resolved until injectMembers runs. At that point each provider is
 * asked for one value, the first two are set through the base activity's static injectors and the
 * presenter through this class's own static setter.
 */
package com.telvanex.kidswatch360.presentation.dashboard.stepcounter;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepCounterActivity_MembersInjector implements MembersInjector<StepCounterActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<StepCounterPresenter> presenterProvider;

  public StepCounterActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<StepCounterPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StepCounterActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<StepCounterPresenter> presenterProvider) {
    return new StepCounterActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StepCounterActivity instance) {
    // Base activity fields are set before the presenter, and each get() is called only here, so
    // the provider's own binding decides whether the value is shared or new.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the presenter field directly, so the activity field must be reachable from this
   * package; it can be called alone to set only the presenter.
   */
  public static void injectPresenter(StepCounterActivity instance,
      StepCounterPresenter presenter) {
    instance.presenter = presenter;
  }
}
