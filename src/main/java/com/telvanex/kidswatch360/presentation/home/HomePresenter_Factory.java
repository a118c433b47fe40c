/*
 * Constructs HomePresenter for Dagger from three providers: device-list, watch-location-refresh
 * and FCM-token interactors. get() forwards the stored providers to the static provideInstance,
 * which pulls one value from each and calls the presenter constructor, producing a new presenter
 * on every call. create builds the factory from providers. newHomePresenter accepts ready
 * interactor instances and bypasses the providers altogether.
 */
package com.telvanex.kidswatch360.presentation.home;

import com.telvanex.kidswatch360.domain.interactors.account.SetFCMTokenInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceListInteractor;
import com.telvanex.kidswatch360.domain.interactors.locate.RefreshWatchLocationInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<GetDeviceListInteractor> getDeviceListInteractorProvider;

  private final Provider<RefreshWatchLocationInteractor> refreshWatchLocationInteractorProvider;

  private final Provider<SetFCMTokenInteractor> setFCMTokenInteractorProvider;

  public HomePresenter_Factory(Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<RefreshWatchLocationInteractor> refreshWatchLocationInteractorProvider,
      Provider<SetFCMTokenInteractor> setFCMTokenInteractorProvider) {
    this.getDeviceListInteractorProvider = getDeviceListInteractorProvider;
    this.refreshWatchLocationInteractorProvider = refreshWatchLocationInteractorProvider;
    this.setFCMTokenInteractorProvider = setFCMTokenInteractorProvider;
  }

  @Override
  public HomePresenter get() {
    // The static provideInstance holds the building logic, so get() and any caller with its own
    // providers produce presenters the same way.
    return provideInstance(
        getDeviceListInteractorProvider,
        refreshWatchLocationInteractorProvider,
        setFCMTokenInteractorProvider);
  }

  public static HomePresenter provideInstance(
      Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<RefreshWatchLocationInteractor> refreshWatchLocationInteractorProvider,
      Provider<SetFCMTokenInteractor> setFCMTokenInteractorProvider) {
    // The argument order is device list, location refresh, then FCM token, and it must match the
    // HomePresenter constructor. The providers are queried in that same order, once each.
    return new HomePresenter(
        getDeviceListInteractorProvider.get(),
        refreshWatchLocationInteractorProvider.get(),
        setFCMTokenInteractorProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<RefreshWatchLocationInteractor> refreshWatchLocationInteractorProvider,
      Provider<SetFCMTokenInteractor> setFCMTokenInteractorProvider) {
    return new HomePresenter_Factory(
        getDeviceListInteractorProvider,
        refreshWatchLocationInteractorProvider,
        setFCMTokenInteractorProvider);
  }

  public static HomePresenter newHomePresenter(
      GetDeviceListInteractor getDeviceListInteractor,
      RefreshWatchLocationInteractor refreshWatchLocationInteractor,
      SetFCMTokenInteractor setFCMTokenInteractor) {
    // Same constructor call as provideInstance, but with instances supplied directly by the
    // caller, so no provider is involved and nothing is looked up.
    return new HomePresenter(
        getDeviceListInteractor,
        refreshWatchLocationInteractor,
        setFCMTokenInteractor);
  }
}
