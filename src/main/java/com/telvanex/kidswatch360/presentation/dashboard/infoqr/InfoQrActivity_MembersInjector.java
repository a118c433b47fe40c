/*
 * Fills the two base-activity fields of an InfoQrActivity, a spinner and a navigator; no presenter
 * field is set. The providers are stored at creation and asked for a value on each injectMembers
 * call.
 */
package com.telvanex.kidswatch360.presentation.dashboard.infoqr;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoQrActivity_MembersInjector implements MembersInjector<InfoQrActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the providers; nothing is fetched at construction.
   */
  public InfoQrActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<InfoQrActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider) {
    return new InfoQrActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(InfoQrActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
