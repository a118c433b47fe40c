/*
 * Creates RemoveDeviceInteractor instances on demand, each holding the DevicesRepository that a
 * stored Provider supplies.
 */
package com.telvanex.kidswatch360.domain.interactors.device;

import com.telvanex.kidswatch360.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveDeviceInteractor_Factory implements Factory<RemoveDeviceInteractor> {
  /**
   * Kept unresolved so that every get performs its own lookup.
   */
  private final Provider<DevicesRepository> repositoryProvider;

  public RemoveDeviceInteractor_Factory(Provider<DevicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveDeviceInteractor get() {
    // Hands the provider to provideInstance; nothing is cached, so repeated calls return different
    // interactors.
    return provideInstance(repositoryProvider);
  }

  public static RemoveDeviceInteractor provideInstance(
      Provider<DevicesRepository> repositoryProvider) {
    return new RemoveDeviceInteractor(repositoryProvider.get());
  }

  public static RemoveDeviceInteractor_Factory create(
      Provider<DevicesRepository> repositoryProvider) {
    // Wraps the provider without calling it.
    return new RemoveDeviceInteractor_Factory(repositoryProvider);
  }

  public static RemoveDeviceInteractor newRemoveDeviceInteractor(DevicesRepository repository) {
    // Skips the Provider for a repository the caller already holds.
    return new RemoveDeviceInteractor(repository);
  }
}
