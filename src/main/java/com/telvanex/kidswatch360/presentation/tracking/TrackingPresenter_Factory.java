/*
 * Builds TrackingPresenter objects from a single TrackingDeviceInteractor provider. get()
 * delegates to provideInstance, which resolves the provider and calls the constructor.
 * newTrackingPresenter takes an interactor that was already resolved instead.
 */
package com.telvanex.kidswatch360.presentation.tracking;

import com.telvanex.kidswatch360.domain.interactors.locate.TrackingDeviceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingPresenter_Factory implements Factory<TrackingPresenter> {
  private final Provider<TrackingDeviceInteractor> trackingDeviceInteractorProvider;

  public TrackingPresenter_Factory(
      Provider<TrackingDeviceInteractor> trackingDeviceInteractorProvider) {
    this.trackingDeviceInteractorProvider = trackingDeviceInteractorProvider;
  }

  /**
   * Each call returns a new presenter, and the interactor is shared only if the provider itself
   * reuses instances.
   */
  @Override
  public TrackingPresenter get() {
    return provideInstance(trackingDeviceInteractorProvider);
  }

  public static TrackingPresenter provideInstance(
      Provider<TrackingDeviceInteractor> trackingDeviceInteractorProvider) {
    return new TrackingPresenter(trackingDeviceInteractorProvider.get());
  }

  public static TrackingPresenter_Factory create(
      Provider<TrackingDeviceInteractor> trackingDeviceInteractorProvider) {
    return new TrackingPresenter_Factory(trackingDeviceInteractorProvider);
  }

  public static TrackingPresenter newTrackingPresenter(
      TrackingDeviceInteractor trackingDeviceInteractor) {
    return new TrackingPresenter(trackingDeviceInteractor);
  }
}
