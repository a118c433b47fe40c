/*
 * Injects the two fields that BindingTutorialActivity inherits from its base activity: a
 * SpinnerLoading and a Navigator. injectMembers takes one value from each provider and passes it
 * to the static setters on BaseActivity_MembersInjector, spinner first and navigator second. No
 * fields are set outside injectMembers.
 */
package com.telvanex.kidswatch360.presentation.bind;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindingTutorialActivity_MembersInjector implements MembersInjector<BindingTutorialActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Providers are held, not values, so each injectMembers call resolves them again.
   */
  public BindingTutorialActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BindingTutorialActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider) {
    return new BindingTutorialActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BindingTutorialActivity instance) {
    // Uses the base injector's static setter because the fields are declared on the base activity,
    // not here.
    BaseActivity_MembersInjector.injectSpinnerLoading(
        instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(
        instance, navigatorProvider.get());
  }
}
