/*
 * Sets the dependencies of an already created EventsActivity from three Dagger providers.
 * injectMembers fills the inherited spinner and navigator fields through
 * BaseActivity_MembersInjector, then writes the EventsPresenter into the activity's own field. It
 * asks each provider for a value on every call rather than keeping one.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsActivity_MembersInjector implements MembersInjector<EventsActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventsPresenter> presenterProvider;

  /**
   * Holds the providers only; no spinner, navigator or presenter is fetched until injectMembers
   * runs.
   */
  public EventsActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider, Provider<EventsPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventsActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<EventsPresenter> presenterProvider) {
    return new EventsActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EventsActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventsActivity instance, EventsPresenter presenter) {
    // Direct write that needs presenter to be visible within this package. A null presenter is
    // stored as is, with no check.
    instance.presenter = presenter;
  }
}
