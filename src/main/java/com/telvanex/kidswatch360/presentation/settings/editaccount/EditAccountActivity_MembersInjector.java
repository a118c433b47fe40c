/*
 * Populates an EditAccountActivity that has already been constructed. It keeps providers for a
 * spinner, a navigator and an EditAccountPresenter, and on each injectMembers call fetches one
 * value from each, passing the first two to the base activity's injector helpers and writing the
 * presenter with injectPresenter.
 */
package com.telvanex.kidswatch360.presentation.settings.editaccount;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAccountActivity_MembersInjector
    implements MembersInjector<EditAccountActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Kept as a provider so that a presenter is only requested when injection actually runs.
   */
  private final Provider<EditAccountPresenter> presenterProvider;

  public EditAccountActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EditAccountPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAccountActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EditAccountPresenter> presenterProvider) {
    return new EditAccountActivity_MembersInjector(
        spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Fetches and assigns in the fixed order spinner, navigator, presenter, one get per provider; if
   * a get throws, the assignments after it do not happen.
   */
  @Override
  public void injectMembers(EditAccountActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field; a null instance throws NullPointerException.
   */
  public static void injectPresenter(EditAccountActivity instance,
      EditAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
