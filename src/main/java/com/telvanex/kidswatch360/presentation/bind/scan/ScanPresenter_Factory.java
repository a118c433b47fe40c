/*
 * Builds ScanPresenter objects from an AddDeviceInteractor and a GetDeviceStateInteractor. get()
 * calls provideInstance, which resolves both interactors from their providers and passes them to
 * the ScanPresenter constructor. newScanPresenter does the same with ready values. Every get()
 * returns a new presenter, since the constructor is called each time and nothing is cached.
 */
package com.telvanex.kidswatch360.presentation.bind.scan;

import com.telvanex.kidswatch360.domain.interactors.device.AddDeviceInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceStateInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanPresenter_Factory implements Factory<ScanPresenter> {
  private final Provider<AddDeviceInteractor> addDeviceInteractorProvider;

  private final Provider<GetDeviceStateInteractor> getDeviceStateInteractorProvider;

  /**
   * Both providers are stored and resolved only when a presenter is requested.
   */
  public ScanPresenter_Factory(Provider<AddDeviceInteractor> addDeviceInteractorProvider,
      Provider<GetDeviceStateInteractor> getDeviceStateInteractorProvider) {
    this.addDeviceInteractorProvider = addDeviceInteractorProvider;
    this.getDeviceStateInteractorProvider = getDeviceStateInteractorProvider;
  }

  @Override
  public ScanPresenter get() {
    return provideInstance(addDeviceInteractorProvider, getDeviceStateInteractorProvider);
  }

  public static ScanPresenter provideInstance(
      Provider<AddDeviceInteractor> addDeviceInteractorProvider,
      Provider<GetDeviceStateInteractor> getDeviceStateInteractorProvider) {
    // Argument order matches the constructor: the add-device interactor first, then the
    // device-state interactor. No null check is needed because a constructor call never yields
    // null.
    return new ScanPresenter(addDeviceInteractorProvider.get(), getDeviceStateInteractorProvider.get());
  }

  public static ScanPresenter_Factory create(
      Provider<AddDeviceInteractor> addDeviceInteractorProvider,
      Provider<GetDeviceStateInteractor> getDeviceStateInteractorProvider) {
    return new ScanPresenter_Factory(addDeviceInteractorProvider, getDeviceStateInteractorProvider);
  }

  /**
   * Lets callers build a presenter from interactors they already hold, skipping the providers.
   */
  public static ScanPresenter newScanPresenter(AddDeviceInteractor addDeviceInteractor,
      GetDeviceStateInteractor getDeviceStateInteractor) {
    return new ScanPresenter(addDeviceInteractor, getDeviceStateInteractor);
  }
}
