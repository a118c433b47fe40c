/*
 * Builds RemoteRebootInteractor objects through Dagger's Factory interface, each wrapping a
 * CommandRepository obtained from a stored Provider.
 */
package com.telvanex.kidswatch360.domain.interactors.command;

import com.telvanex.kidswatch360.domain.repository.CommandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRebootInteractor_Factory implements Factory<RemoteRebootInteractor> {
  private final Provider<CommandRepository> repositoryProvider;

  public RemoteRebootInteractor_Factory(Provider<CommandRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteRebootInteractor get() {
    // Every call constructs a fresh interactor; whether the repository behind it is shared depends
    // on the provider.
    return provideInstance(repositoryProvider);
  }

  public static RemoteRebootInteractor provideInstance(
      Provider<CommandRepository> repositoryProvider) {
    return new RemoteRebootInteractor(repositoryProvider.get());
  }

  /**
   * Only stores the provider, so no repository is fetched until get runs, and a null provider
   * fails there rather than here.
   */
  public static RemoteRebootInteractor_Factory create(
      Provider<CommandRepository> repositoryProvider) {
    return new RemoteRebootInteractor_Factory(repositoryProvider);
  }

  /**
   * Skips the provider for callers already holding a repository.
   */
  public static RemoteRebootInteractor newRemoteRebootInteractor(
      CommandRepository repository) {
    return new RemoteRebootInteractor(repository);
  }
}
