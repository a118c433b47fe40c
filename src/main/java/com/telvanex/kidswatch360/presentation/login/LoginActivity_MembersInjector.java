/*
 * Sets the injectable fields of an existing LoginActivity as a Dagger MembersInjector. The
 * constructor stores three providers. injectMembers takes one value from each in turn: the spinner
 * and navigator go to BaseActivity_MembersInjector for the inherited fields, and the
 * LoginPresenter is assigned through the static injectPresenter.
 */
package com.telvanex.kidswatch360.presentation.login;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<LoginPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The inherited fields are set before the presenter. Every injectMembers call queries each
    // provider once, in this order.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity instance,
      LoginPresenter presenter) {
    // This is a direct field write, so presenter in LoginActivity must remain accessible from this
    // package. It stores whatever is passed, including null.
    instance.presenter = presenter;
  }
}
