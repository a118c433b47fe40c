/*
 * Fills the fields of an existing EditDeviceActivity from three Dagger providers. The spinner and
 * navigator go through BaseActivity_MembersInjector into inherited fields, then the
 * EditDevicePresenter is written into the activity's own field. create only wraps the providers.
 * Each injectMembers call asks every provider again, so repeated injection may hand out different
 * objects depending on how each provider is bound.
 */
package com.telvanex.kidswatch360.presentation.dashboard.editdevice;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditDeviceActivity_MembersInjector implements MembersInjector<EditDeviceActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EditDevicePresenter> presenterProvider;

  public EditDeviceActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<EditDevicePresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditDeviceActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<EditDevicePresenter> presenterProvider) {
    return new EditDeviceActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditDeviceActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditDeviceActivity instance, EditDevicePresenter presenter) {
    // Plain field assignment that relies on presenter being visible within this package. It can
    // also be called alone to set just the presenter, leaving the other fields untouched.
    instance.presenter = presenter;
  }
}
