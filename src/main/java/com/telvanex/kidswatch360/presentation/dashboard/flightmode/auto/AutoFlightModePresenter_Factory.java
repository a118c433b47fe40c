/*
 * Supplies AutoFlightModePresenter objects, which need no dependencies. Since the factory holds no
 * state, create returns one shared INSTANCE. get and both static builders construct a new
 * presenter on every call.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto;

import dagger.internal.Factory;

public final class AutoFlightModePresenter_Factory implements Factory<AutoFlightModePresenter> {
  private static final AutoFlightModePresenter_Factory INSTANCE = new AutoFlightModePresenter_Factory();

  @Override
  public AutoFlightModePresenter get() {
    return provideInstance();
  }

  public static AutoFlightModePresenter provideInstance() {
    return new AutoFlightModePresenter();
  }

  public static AutoFlightModePresenter_Factory create() {
    return INSTANCE;
  }

  public static AutoFlightModePresenter newAutoFlightModePresenter() {
    return new AutoFlightModePresenter();
  }
}
