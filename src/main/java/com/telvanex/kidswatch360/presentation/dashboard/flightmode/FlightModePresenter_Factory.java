/*
 * Creates FlightModePresenter objects, each wired to a SetFlightModeInteractor. get goes through
 * provideInstance, which asks the stored provider for an interactor and passes it to the
 * constructor. create only wraps a provider, and newFlightModePresenter accepts an interactor
 * directly.
 */
package com.telvanex.kidswatch360.presentation.dashboard.flightmode;

import com.telvanex.kidswatch360.domain.interactors.settings.SetFlightModeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlightModePresenter_Factory implements Factory<FlightModePresenter> {
  private final Provider<SetFlightModeInteractor> setFlightModeInteractorProvider;

  public FlightModePresenter_Factory(
      Provider<SetFlightModeInteractor> setFlightModeInteractorProvider) {
    this.setFlightModeInteractorProvider = setFlightModeInteractorProvider;
  }

  @Override
  public FlightModePresenter get() {
    return provideInstance(setFlightModeInteractorProvider);
  }

  public static FlightModePresenter provideInstance(
      Provider<SetFlightModeInteractor> setFlightModeInteractorProvider) {
    return new FlightModePresenter(setFlightModeInteractorProvider.get());
  }

  public static FlightModePresenter_Factory create(
      Provider<SetFlightModeInteractor> setFlightModeInteractorProvider) {
    return new FlightModePresenter_Factory(setFlightModeInteractorProvider);
  }

  /**
   * Bypasses the provider entirely; the caller supplies the interactor.
   */
  public static FlightModePresenter newFlightModePresenter(
      SetFlightModeInteractor setFlightModeInteractor) {
    return new FlightModePresenter(setFlightModeInteractor);
  }
}
