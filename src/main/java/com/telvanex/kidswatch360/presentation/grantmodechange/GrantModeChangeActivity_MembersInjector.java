/*
 * Fills the dependency fields of a GrantModeChangeActivity that already exists, as a Dagger
 * MembersInjector. The three providers are fixed at construction. Each injectMembers call takes
 * one value from each provider and writes them in a set order: first the spinner and navigator
 * through BaseActivity_MembersInjector, then the presenter through this class's own static
 * injectPresenter. That static method can also be called alone to set only the presenter.
 */
package com.telvanex.kidswatch360.presentation.grantmodechange;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrantModeChangeActivity_MembersInjector implements MembersInjector<GrantModeChangeActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GrantModeChangePresenter> presenterProvider;

  public GrantModeChangeActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<GrantModeChangePresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GrantModeChangeActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<GrantModeChangePresenter> presenterProvider) {
    return new GrantModeChangeActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GrantModeChangeActivity instance) {
    // The base-class fields are filled before the subclass's presenter. Each provider's get() is
    // called exactly once per injection, in this order.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GrantModeChangeActivity instance, GrantModeChangePresenter presenter) {
    // This writes the field directly, which works only because both classes share a package, so
    // presenter in GrantModeChangeActivity must not be made private. The value is stored as given,
    // with no null check.
    instance.presenter = presenter;
  }
}
