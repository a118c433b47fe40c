/*
 * Builds SettingsPresenter objects from four dependencies: a device list interactor, an account
 * info interactor, a logout interactor and a disk data store. The factory keeps one provider for
 * each and, on every get, pulls a value from all four and passes them to the presenter's
 * constructor. The static newSettingsPresenter path takes the four values directly instead of
 * providers.
 */
package com.telvanex.kidswatch360.presentation.settings;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.interactors.account.GetAccountInfoInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.LogoutInteractor;
import com.telvanex.kidswatch360.domain.interactors.device.GetDeviceListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * The four fields hold providers, not values, so nothing is obtained from them until get or
   * provideInstance runs.
   */
  private final Provider<GetDeviceListInteractor> getDeviceListInteractorProvider;

  private final Provider<GetAccountInfoInteractor> getAccountInfoInteractorProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<DiskDataStore> diskDataStoreProvider;

  public SettingsPresenter_Factory(Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<GetAccountInfoInteractor> getAccountInfoInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DiskDataStore> diskDataStoreProvider) {
    this.getDeviceListInteractorProvider = getDeviceListInteractorProvider;
    this.getAccountInfoInteractorProvider = getAccountInfoInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.diskDataStoreProvider = diskDataStoreProvider;
  }

  /**
   * Does not reuse an earlier result: each call delegates to provideInstance and therefore
   * constructs a new presenter with fresh provider calls.
   */
  @Override
  public SettingsPresenter get() {
    return provideInstance(
        getDeviceListInteractorProvider,
        getAccountInfoInteractorProvider,
        logoutInteractorProvider,
        diskDataStoreProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in the order device
   * list, account info, logout, disk store, which matches the constructor's parameter order; if
   * any get throws, the later providers are not called and no presenter is built.
   */
  public static SettingsPresenter provideInstance(
      Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<GetAccountInfoInteractor> getAccountInfoInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DiskDataStore> diskDataStoreProvider) {
    return new SettingsPresenter(
        getDeviceListInteractorProvider.get(),
        getAccountInfoInteractorProvider.get(),
        logoutInteractorProvider.get(),
        diskDataStoreProvider.get());
  }

  /**
   * Same result as calling the constructor with the four providers in this order.
   */
  public static SettingsPresenter_Factory create(
      Provider<GetDeviceListInteractor> getDeviceListInteractorProvider,
      Provider<GetAccountInfoInteractor> getAccountInfoInteractorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<DiskDataStore> diskDataStoreProvider) {
    return new SettingsPresenter_Factory(
        getDeviceListInteractorProvider,
        getAccountInfoInteractorProvider,
        logoutInteractorProvider,
        diskDataStoreProvider);
  }

  /**
   * Takes ready instances and constructs the presenter without touching any provider, keeping the
   * same argument order as provideInstance.
   */
  public static SettingsPresenter newSettingsPresenter(
      GetDeviceListInteractor getDeviceListInteractor,
      GetAccountInfoInteractor getAccountInfoInteractor,
      LogoutInteractor logoutInteractor, DiskDataStore diskDataStore) {
    return new SettingsPresenter(
        getDeviceListInteractor,
        getAccountInfoInteractor,
        logoutInteractor,
        diskDataStore);
  }
}
