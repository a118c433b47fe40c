/*
 * Produces SafetyZonesPresenter objects, each given a DeleteSafetyZoneInteractor. get routes
 * through provideInstance, which obtains the interactor from the stored provider at that moment
 * and constructs the presenter. create wraps a provider for later use, and newSafetyZonesPresenter
 * takes an interactor already in hand.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones;

import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.DeleteSafetyZoneInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyZonesPresenter_Factory implements Factory<SafetyZonesPresenter> {
  private final Provider<DeleteSafetyZoneInteractor> deleteSafetyZoneInteractorProvider;

  public SafetyZonesPresenter_Factory(
      Provider<DeleteSafetyZoneInteractor> deleteSafetyZoneInteractorProvider) {
    this.deleteSafetyZoneInteractorProvider = deleteSafetyZoneInteractorProvider;
  }

  @Override
  public SafetyZonesPresenter get() {
    return provideInstance(deleteSafetyZoneInteractorProvider);
  }

  public static SafetyZonesPresenter provideInstance(
      Provider<DeleteSafetyZoneInteractor> deleteSafetyZoneInteractorProvider) {
    return new SafetyZonesPresenter(deleteSafetyZoneInteractorProvider.get());
  }

  public static SafetyZonesPresenter_Factory create(
      Provider<DeleteSafetyZoneInteractor> deleteSafetyZoneInteractorProvider) {
    return new SafetyZonesPresenter_Factory(deleteSafetyZoneInteractorProvider);
  }

  /**
   * No provider is involved, so the caller decides which interactor instance the presenter gets.
   */
  public static SafetyZonesPresenter newSafetyZonesPresenter(
      DeleteSafetyZoneInteractor deleteSafetyZoneInteractor) {
    return new SafetyZonesPresenter(deleteSafetyZoneInteractor);
  }
}
