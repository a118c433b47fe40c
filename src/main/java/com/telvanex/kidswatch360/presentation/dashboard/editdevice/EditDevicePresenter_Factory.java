/*
 * Builds EditDevicePresenter objects for Dagger from two providers, one for the device avatar
 * interactor and one for the device info interactor. get() hands both providers to
 * provideInstance, which resolves each and calls the constructor, so every call returns a new
 * presenter. newEditDevicePresenter does the same from instances already in hand.
 */
package com.telvanex.kidswatch360.presentation.dashboard.editdevice;

import com.telvanex.kidswatch360.domain.interactors.settings.SetDeviceAvatarInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetDeviceInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditDevicePresenter_Factory implements Factory<EditDevicePresenter> {
  private final Provider<SetDeviceAvatarInteractor> setDeviceAvatarInteractorProvider;

  private final Provider<SetDeviceInfoInteractor> setDeviceInfoInteractorProvider;

  /**
   * Stores both providers unchecked and unresolved. A null provider fails only when get() runs,
   * not when the factory is built.
   */
  public EditDevicePresenter_Factory(
      Provider<SetDeviceAvatarInteractor> setDeviceAvatarInteractorProvider,
      Provider<SetDeviceInfoInteractor> setDeviceInfoInteractorProvider) {
    this.setDeviceAvatarInteractorProvider = setDeviceAvatarInteractorProvider;
    this.setDeviceInfoInteractorProvider = setDeviceInfoInteractorProvider;
  }

  @Override
  public EditDevicePresenter get() {
    return provideInstance(setDeviceAvatarInteractorProvider, setDeviceInfoInteractorProvider);
  }

  public static EditDevicePresenter provideInstance(
      Provider<SetDeviceAvatarInteractor> setDeviceAvatarInteractorProvider,
      Provider<SetDeviceInfoInteractor> setDeviceInfoInteractorProvider) {
    // The avatar interactor comes first and the info interactor second, matching the
    // EditDevicePresenter constructor. Both providers are called on every invocation.
    return new EditDevicePresenter(setDeviceAvatarInteractorProvider.get(), setDeviceInfoInteractorProvider.get());
  }

  public static EditDevicePresenter_Factory create(
      Provider<SetDeviceAvatarInteractor> setDeviceAvatarInteractorProvider,
      Provider<SetDeviceInfoInteractor> setDeviceInfoInteractorProvider) {
    // Returns a new factory on each call; nothing is cached here.
    return new EditDevicePresenter_Factory(setDeviceAvatarInteractorProvider, setDeviceInfoInteractorProvider);
  }

  public static EditDevicePresenter newEditDevicePresenter(
      SetDeviceAvatarInteractor setDeviceAvatarInteractor,
      SetDeviceInfoInteractor setDeviceInfoInteractor) {
    return new EditDevicePresenter(setDeviceAvatarInteractor, setDeviceInfoInteractor);
  }
}
