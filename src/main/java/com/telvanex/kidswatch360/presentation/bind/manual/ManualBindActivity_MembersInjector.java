/*
 * Populates ManualBindActivity's inherited SpinnerLoading and Navigator fields. injectMembers
 * fetches a value from each stored provider and hands it to the matching static method on
 * BaseActivity_MembersInjector, spinner before navigator. The activity declares no extra injected
 * fields of its own in this injector.
 */
package com.telvanex.kidswatch360.presentation.bind.manual;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualBindActivity_MembersInjector implements MembersInjector<ManualBindActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  public ManualBindActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Returns a new injector each call; nothing is shared between injectors beyond the providers
   * passed in.
   */
  public static MembersInjector<ManualBindActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider) {
    return new ManualBindActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ManualBindActivity instance) {
    // Base class fields are set through the base injector, keeping field access in that one place.
    BaseActivity_MembersInjector.injectSpinnerLoading(
        instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
  }
}
