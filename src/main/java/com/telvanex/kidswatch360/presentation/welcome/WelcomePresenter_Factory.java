/*
 * Builds WelcomePresenter objects with the no-argument constructor. Each call to get() returns a
 * new presenter.
 */
package com.telvanex.kidswatch360.presentation.welcome;

import dagger.internal.Factory;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  /**
   * The factory holds no state, so create() always hands out this one instance.
   */
  private static final WelcomePresenter_Factory INSTANCE = new WelcomePresenter_Factory();

  @Override
  public WelcomePresenter get() {
    return provideInstance();
  }

  public static WelcomePresenter provideInstance() {
    return new WelcomePresenter();
  }

  public static WelcomePresenter_Factory create() {
    return INSTANCE;
  }

  public static WelcomePresenter newWelcomePresenter() {
    return new WelcomePresenter();
  }
}
