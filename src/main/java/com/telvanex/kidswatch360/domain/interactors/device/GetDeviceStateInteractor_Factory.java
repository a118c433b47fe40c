/*
 * Supplies GetDeviceStateInteractor objects through Dagger's Factory, wiring each to a
 * DevicesRepository fetched from a Provider.
 */
package com.telvanex.kidswatch360.domain.interactors.device;

import com.telvanex.kidswatch360.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceStateInteractor_Factory implements Factory<GetDeviceStateInteractor> {
  private final Provider<DevicesRepository> repositoryProvider;

  public GetDeviceStateInteractor_Factory(Provider<DevicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDeviceStateInteractor get() {
    // Each invocation repeats the provider lookup and yields a distinct interactor.
    return provideInstance(repositoryProvider);
  }

  public static GetDeviceStateInteractor provideInstance(
      Provider<DevicesRepository> repositoryProvider) {
    // The repository is resolved here, when the interactor is constructed, not when the factory
    // was made.
    return new GetDeviceStateInteractor(repositoryProvider.get());
  }

  public static GetDeviceStateInteractor_Factory create(
      Provider<DevicesRepository> repositoryProvider) {
    return new GetDeviceStateInteractor_Factory(repositoryProvider);
  }

  public static GetDeviceStateInteractor newGetDeviceStateInteractor(DevicesRepository repository) {
    // Direct construction path with an already resolved repository.
    return new GetDeviceStateInteractor(repository);
  }
}
