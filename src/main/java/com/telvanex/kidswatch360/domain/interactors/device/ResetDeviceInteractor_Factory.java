/*
 * Builds ResetDeviceInteractor objects for Dagger, each constructed around the DevicesRepository
 * returned by a Provider.
 */
package com.telvanex.kidswatch360.domain.interactors.device;

import com.telvanex.kidswatch360.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetDeviceInteractor_Factory implements Factory<ResetDeviceInteractor> {
  private final Provider<DevicesRepository> repositoryProvider;

  public ResetDeviceInteractor_Factory(Provider<DevicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetDeviceInteractor get() {
    // Produces a fresh interactor on each call by delegating to provideInstance.
    return provideInstance(repositoryProvider);
  }

  public static ResetDeviceInteractor provideInstance(
      Provider<DevicesRepository> repositoryProvider) {
    // Asks the provider once per interactor.
    return new ResetDeviceInteractor(repositoryProvider.get());
  }

  public static ResetDeviceInteractor_Factory create(
      Provider<DevicesRepository> repositoryProvider) {
    // Wraps the provider only; no lookup happens until get is called.
    return new ResetDeviceInteractor_Factory(repositoryProvider);
  }

  public static ResetDeviceInteractor newResetDeviceInteractor(DevicesRepository repository) {
    // Builds straight from a supplied repository, with no Provider involved.
    return new ResetDeviceInteractor(repository);
  }
}
