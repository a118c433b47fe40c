/*
 * Builds GetDeviceListInteractor instances, each given the DevicesRepository returned by the held
 * Provider at build time.
 */
package com.telvanex.kidswatch360.domain.interactors.device;

import com.telvanex.kidswatch360.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceListInteractor_Factory implements Factory<GetDeviceListInteractor> {
  /**
   * Not dereferenced until get is called; a null provider surfaces there as a
   * NullPointerException.
   */
  private final Provider<DevicesRepository> repositoryProvider;

  public GetDeviceListInteractor_Factory(Provider<DevicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDeviceListInteractor get() {
    // Returns a new interactor on every call.
    return provideInstance(repositoryProvider);
  }

  public static GetDeviceListInteractor provideInstance(
      Provider<DevicesRepository> repositoryProvider) {
    return new GetDeviceListInteractor(repositoryProvider.get());
  }

  public static GetDeviceListInteractor_Factory create(
      Provider<DevicesRepository> repositoryProvider) {
    // A pure wrapping step; no repository is fetched.
    return new GetDeviceListInteractor_Factory(repositoryProvider);
  }

  public static GetDeviceListInteractor newGetDeviceListInteractor(DevicesRepository repository) {
    // Builds directly from a given repository.
    return new GetDeviceListInteractor(repository);
  }
}
