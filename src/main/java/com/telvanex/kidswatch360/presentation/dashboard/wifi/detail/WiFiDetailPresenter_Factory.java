/*
 * Creates WiFiDetailPresenter objects from two interactor providers, one of type AddWifiInteractor
 * and one of type ModifyWifiInteractor. get forwards the stored providers to provideInstance,
 * which resolves both and calls the presenter constructor. create builds a reusable factory, and
 * newWiFiDetailPresenter accepts interactors that are already resolved.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi.detail;

import com.telvanex.kidswatch360.domain.interactors.settings.wifi.AddWifiInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.wifi.ModifyWifiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiDetailPresenter_Factory implements Factory<WiFiDetailPresenter> {
  private final Provider<AddWifiInteractor> addWifiInteractorProvider;

  private final Provider<ModifyWifiInteractor> modifyWifiInteractorProvider;

  public WiFiDetailPresenter_Factory(Provider<AddWifiInteractor> addWifiInteractorProvider,
      Provider<ModifyWifiInteractor> modifyWifiInteractorProvider) {
    this.addWifiInteractorProvider = addWifiInteractorProvider;
    this.modifyWifiInteractorProvider = modifyWifiInteractorProvider;
  }

  @Override
  public WiFiDetailPresenter get() {
    // A new presenter is constructed on each call, and this factory caches nothing between calls.
    return provideInstance(addWifiInteractorProvider, modifyWifiInteractorProvider);
  }

  public static WiFiDetailPresenter provideInstance(
      Provider<AddWifiInteractor> addWifiInteractorProvider,
      Provider<ModifyWifiInteractor> modifyWifiInteractorProvider) {
    // The add interactor is passed before the modify interactor, matching the constructor's
    // parameter order.
    return new WiFiDetailPresenter(addWifiInteractorProvider.get(), modifyWifiInteractorProvider.get());
  }

  public static WiFiDetailPresenter_Factory create(
      Provider<AddWifiInteractor> addWifiInteractorProvider,
      Provider<ModifyWifiInteractor> modifyWifiInteractorProvider) {
    return new WiFiDetailPresenter_Factory(addWifiInteractorProvider, modifyWifiInteractorProvider);
  }

  /**
   * Skips the providers entirely, so the caller supplies both interactors itself.
   */
  public static WiFiDetailPresenter newWiFiDetailPresenter(AddWifiInteractor addWifiInteractor,
      ModifyWifiInteractor modifyWifiInteractor) {
    return new WiFiDetailPresenter(addWifiInteractor, modifyWifiInteractor);
  }
}
