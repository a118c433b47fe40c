/*
 * Fills the injectable fields of a ChangeSimActivity from three providers: the spinner and
 * navigator fields inherited from BaseActivity are set through BaseActivity_MembersInjector's
 * static helpers, then the presenter field is set here. Each injectMembers call asks every
 * provider for a value once.
 */
package com.telvanex.kidswatch360.presentation.changesim;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSimActivity_MembersInjector implements MembersInjector<ChangeSimActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ChangeSimPresenter> presenterProvider;

  public ChangeSimActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ChangeSimPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeSimActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ChangeSimPresenter> presenterProvider) {
    return new ChangeSimActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Base-class fields are written before the presenter. A null provider given to the constructor
   * is stored unchecked and only fails here, with a NullPointerException on get().
   */
  @Override
  public void injectMembers(ChangeSimActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so ChangeSimActivity.presenter must stay non-private and reachable
   * from this package, or this line stops compiling.
   */
  public static void injectPresenter(ChangeSimActivity instance, ChangeSimPresenter presenter) {
    instance.presenter = presenter;
  }
}
