/*
 * Fills the dependency fields of a CountryCodeActivity that already exists, taking one value from
 * each of three Dagger providers stored at construction. injectMembers passes the spinner and
 * navigator to the static helpers of BaseActivity_MembersInjector, then sets the presenter field
 * itself. The create factory method and the public constructor build the same injector.
 */
package com.telvanex.kidswatch360.presentation.countrycode;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryCodeActivity_MembersInjector implements MembersInjector<CountryCodeActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CountryCodePresenter> presenterProvider;

  public CountryCodeActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<CountryCodePresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CountryCodeActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<CountryCodePresenter> presenterProvider) {
    return new CountryCodeActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Every call asks each provider again, so injecting one activity twice may leave it with a
   * different presenter, depending on how the binding is scoped. The base-activity values are set
   * before the presenter.
   */
  @Override
  public void injectMembers(CountryCodeActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can inject it without a provider. It writes
   * the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(CountryCodeActivity instance, CountryCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
