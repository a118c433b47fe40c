/*
 * Injects dependencies into an existing HomeActivity for Dagger. injectMembers reads the spinner,
 * navigator and presenter providers stored by the constructor. It hands the first two to
 * BaseActivity_MembersInjector for the base-class fields and assigns the presenter itself through
 * the static injectPresenter. create is a static shortcut to the constructor.
 */
package com.telvanex.kidswatch360.presentation.home;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<HomePresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // The fields are written in a fixed order, base class first and HomePresenter last. Each
    // provider is asked for exactly one value per call to injectMembers.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeActivity instance,
      HomePresenter presenter) {
    // This is a plain package-level field assignment, so presenter in HomeActivity has to stay
    // visible within the package. Null is stored as-is.
    instance.presenter = presenter;
  }
}
