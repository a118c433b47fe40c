/*
 * Produces WiFiPresenter instances from a single provider of the delete Wi-Fi interactor,
 * resolving that provider only when a presenter is requested.
 */
package com.telvanex.kidswatch360.presentation.dashboard.wifi;

import com.telvanex.kidswatch360.domain.interactors.settings.wifi.DeleteWifiInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiFiPresenter_Factory implements Factory<WiFiPresenter> {
  private final Provider<DeleteWifiInteractor> deleteWifiInteractorProvider;

  public WiFiPresenter_Factory(Provider<DeleteWifiInteractor> deleteWifiInteractorProvider) {
    this.deleteWifiInteractorProvider = deleteWifiInteractorProvider;
  }

  @Override
  public WiFiPresenter get() {
    // Delegates to the static path, so get and provideInstance always build the presenter the same
    // way.
    return provideInstance(deleteWifiInteractorProvider);
  }

  public static WiFiPresenter provideInstance(
      Provider<DeleteWifiInteractor> deleteWifiInteractorProvider) {
    return new WiFiPresenter(deleteWifiInteractorProvider.get());
  }

  public static WiFiPresenter_Factory create(
      Provider<DeleteWifiInteractor> deleteWifiInteractorProvider) {
    return new WiFiPresenter_Factory(deleteWifiInteractorProvider);
  }

  /**
   * Builds the presenter from an interactor that is already resolved, for callers that hold no
   * provider.
   */
  public static WiFiPresenter newWiFiPresenter(DeleteWifiInteractor deleteWifiInteractor) {
    return new WiFiPresenter(deleteWifiInteractor);
  }
}
