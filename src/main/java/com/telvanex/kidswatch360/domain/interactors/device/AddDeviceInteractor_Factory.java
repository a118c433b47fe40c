/*
 * Creates AddDeviceInteractor instances from two dependencies, a DiskDataStore and a
 * DevicesRepository, each supplied by its own Provider and resolved on each request.
 */
package com.telvanex.kidswatch360.domain.interactors.device;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceInteractor_Factory implements Factory<AddDeviceInteractor> {
  /**
   * Supplies the DiskDataStore that becomes the interactor's first constructor argument.
   */
  private final Provider<DiskDataStore> preferencesProvider;

  private final Provider<DevicesRepository> repositoryProvider;

  public AddDeviceInteractor_Factory(Provider<DiskDataStore> preferencesProvider,
      Provider<DevicesRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddDeviceInteractor get() {
    // Both providers are queried anew on every call, yielding a fresh interactor.
    return provideInstance(preferencesProvider, repositoryProvider);
  }

  public static AddDeviceInteractor provideInstance(
      Provider<DiskDataStore> preferencesProvider,
      Provider<DevicesRepository> repositoryProvider) {
    // Java evaluates arguments left to right, so the DiskDataStore is fetched before the
    // DevicesRepository; the argument order must match the constructor, with preferences first and
    // then the repository.
    return new AddDeviceInteractor(preferencesProvider.get(), repositoryProvider.get());
  }

  public static AddDeviceInteractor_Factory create(
      Provider<DiskDataStore> preferencesProvider,
      Provider<DevicesRepository> repositoryProvider) {
    // Neither provider is called here, so a null one fails only when get runs.
    return new AddDeviceInteractor_Factory(preferencesProvider, repositoryProvider);
  }

  /**
   * Direct route that takes ready instances in the same order as the constructor.
   */
  public static AddDeviceInteractor newAddDeviceInteractor(DiskDataStore preferences,
      DevicesRepository repository) {
    return new AddDeviceInteractor(preferences, repository);
  }
}
