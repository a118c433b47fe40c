/*
 * Produces DeleteFollowRequestInteractor objects for Dagger, resolving a DevicesRepository from a
 * Provider on each request.
 */
package com.telvanex.kidswatch360.domain.interactors.device;

import com.telvanex.kidswatch360.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFollowRequestInteractor_Factory implements Factory<DeleteFollowRequestInteractor> {
  private final Provider<DevicesRepository> repositoryProvider;

  public DeleteFollowRequestInteractor_Factory(Provider<DevicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteFollowRequestInteractor get() {
    // Routes through provideInstance so that instance-based and static callers share one
    // construction path.
    return provideInstance(repositoryProvider);
  }

  public static DeleteFollowRequestInteractor provideInstance(
      Provider<DevicesRepository> repositoryProvider) {
    // One provider call per interactor; whether the returned repository is shared is up to the
    // provider.
    return new DeleteFollowRequestInteractor(repositoryProvider.get());
  }

  public static DeleteFollowRequestInteractor_Factory create(
      Provider<DevicesRepository> repositoryProvider) {
    return new DeleteFollowRequestInteractor_Factory(repositoryProvider);
  }

  /**
   * For callers that already have a DevicesRepository and need no Provider.
   */
  public static DeleteFollowRequestInteractor newDeleteFollowRequestInteractor(
      DevicesRepository repository) {
    return new DeleteFollowRequestInteractor(repository);
  }
}
