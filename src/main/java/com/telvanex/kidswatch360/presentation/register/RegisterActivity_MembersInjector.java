/*
 * Fills the fields of a RegisterActivity that already exists. The constructor or create stores
 * three providers, and each injectMembers call draws one value from each provider and writes it
 * into the activity. The spinner and navigator values go through the base activity's injector
 * helpers, and the presenter is set by this class's own injectPresenter.
 */
package com.telvanex.kidswatch360.presentation.register;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<RegisterPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static equivalent of the constructor; the providers are kept as given and nothing is fetched
   * until injectMembers runs.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Values are fetched and handed over strictly in the order spinner, navigator, presenter, so if
   * one provider's get throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the presenter field directly, which works because the field is not private and lives in
   * this same package; a null instance throws NullPointerException at this write.
   */
  public static void injectPresenter(RegisterActivity instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }
}
