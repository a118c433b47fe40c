/*
 * Builds ChangeSimPresenter instances: the factory holds providers for a DiskDataStore and two
 * interactors, and each get() resolves all three and passes them to the presenter's constructor.
 * create() and the constructor build the same factory, while newChangeSimPresenter skips providers
 * for callers that already hold the dependencies.
 */
package com.telvanex.kidswatch360.presentation.changesim;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.interactors.device.AddDeviceInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.SetDeviceInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeSimPresenter_Factory implements Factory<ChangeSimPresenter> {
  private final Provider<DiskDataStore> preferencesProvider;

  private final Provider<SetDeviceInfoInteractor> setDeviceInfoInteractorProvider;

  private final Provider<AddDeviceInteractor> addDeviceInteractorProvider;

  public ChangeSimPresenter_Factory(Provider<DiskDataStore> preferencesProvider,
      Provider<SetDeviceInfoInteractor> setDeviceInfoInteractorProvider,
      Provider<AddDeviceInteractor> addDeviceInteractorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.setDeviceInfoInteractorProvider = setDeviceInfoInteractorProvider;
    this.addDeviceInteractorProvider = addDeviceInteractorProvider;
  }

  /**
   * Calls get() on every provider each time, so whether presenters share dependencies depends on
   * how those providers are scoped, not on this factory.
   */
  @Override
  public ChangeSimPresenter get() {
    return provideInstance(preferencesProvider, setDeviceInfoInteractorProvider, addDeviceInteractorProvider);
  }

  /**
   * Static, so a presenter can be built from any three providers without first creating a factory;
   * each call constructs a new presenter.
   */
  public static ChangeSimPresenter provideInstance(
      Provider<DiskDataStore> preferencesProvider,
      Provider<SetDeviceInfoInteractor> setDeviceInfoInteractorProvider,
      Provider<AddDeviceInteractor> addDeviceInteractorProvider) {
    return new ChangeSimPresenter(preferencesProvider.get(), setDeviceInfoInteractorProvider.get(), addDeviceInteractorProvider.get());
  }

  public static ChangeSimPresenter_Factory create(Provider<DiskDataStore> preferencesProvider,
      Provider<SetDeviceInfoInteractor> setDeviceInfoInteractorProvider,
      Provider<AddDeviceInteractor> addDeviceInteractorProvider) {
    return new ChangeSimPresenter_Factory(preferencesProvider, setDeviceInfoInteractorProvider, addDeviceInteractorProvider);
  }

  /**
   * Takes resolved values directly; argument order matches the presenter constructor, with
   * preferences first.
   */
  public static ChangeSimPresenter newChangeSimPresenter(DiskDataStore preferences,
      SetDeviceInfoInteractor setDeviceInfoInteractor,
      AddDeviceInteractor addDeviceInteractor) {
    return new ChangeSimPresenter(preferences, setDeviceInfoInteractor, addDeviceInteractor);
  }
}
