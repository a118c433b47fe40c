/*
 * Fills the injectable fields of an EventDetailActivity from three providers held by the injector.
 * The constructor and create only store the providers. Each later injectMembers call asks every
 * provider for a value. It writes the spinner and navigator through BaseActivity_MembersInjector,
 * then writes the presenter directly.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events.detail;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventDetailPresenter> presenterProvider;

  public EventDetailActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<EventDetailPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventDetailActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<EventDetailPresenter> presenterProvider) {
    return new EventDetailActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EventDetailActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so EventDetailActivity.presenter must stay non-private and the
   * activity must stay in this package.
   */
  public static void injectPresenter(EventDetailActivity instance, EventDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
