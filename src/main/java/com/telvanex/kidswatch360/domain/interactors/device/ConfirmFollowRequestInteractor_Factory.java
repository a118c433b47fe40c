/*
 * Supplies ConfirmFollowRequestInteractor instances, each constructed with the DevicesRepository
 * that a stored Provider returns.
 */
package com.telvanex.kidswatch360.domain.interactors.device;

import com.telvanex.kidswatch360.domain.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmFollowRequestInteractor_Factory implements Factory<ConfirmFollowRequestInteractor> {
  /**
   * The sole dependency, looked up on each get call rather than once when the factory is built.
   */
  private final Provider<DevicesRepository> repositoryProvider;

  public ConfirmFollowRequestInteractor_Factory(Provider<DevicesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmFollowRequestInteractor get() {
    // No caching: each call produces a separate interactor.
    return provideInstance(repositoryProvider);
  }

  public static ConfirmFollowRequestInteractor provideInstance(
      Provider<DevicesRepository> repositoryProvider) {
    return new ConfirmFollowRequestInteractor(repositoryProvider.get());
  }

  public static ConfirmFollowRequestInteractor_Factory create(
      Provider<DevicesRepository> repositoryProvider) {
    // Stores the provider without invoking it, so creating the factory never triggers a repository
    // lookup.
    return new ConfirmFollowRequestInteractor_Factory(repositoryProvider);
  }

  public static ConfirmFollowRequestInteractor newConfirmFollowRequestInteractor(
      DevicesRepository repository) {
    // Constructs straight from an existing repository, skipping the Provider.
    return new ConfirmFollowRequestInteractor(repository);
  }
}
