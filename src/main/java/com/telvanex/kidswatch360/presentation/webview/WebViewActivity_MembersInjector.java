/*
 * Fills the spinner and navigator fields of a WebViewActivity through
 * BaseActivity_MembersInjector's static setters, calling each stored Provider once per
 * injectMembers call.
 */
package com.telvanex.kidswatch360.presentation.webview;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  public WebViewActivity_MembersInjector(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs
   * on an activity instance.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider) {
    return new WebViewActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Both values go through the base-activity setters, so this injector sets only the fields that
    // class handles.
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }
}
