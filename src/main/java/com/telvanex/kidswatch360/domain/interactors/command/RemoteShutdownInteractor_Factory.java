/*
 * Supplies RemoteShutdownInteractor instances through Dagger's Factory interface, each wrapping a
 * CommandRepository obtained from a Provider.
 */
package com.telvanex.kidswatch360.domain.interactors.command;

import com.telvanex.kidswatch360.domain.repository.CommandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteShutdownInteractor_Factory implements Factory<RemoteShutdownInteractor> {
  private final Provider<CommandRepository> repositoryProvider;

  public RemoteShutdownInteractor_Factory(Provider<CommandRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteShutdownInteractor get() {
    // Delegates to the static path so that get and direct static callers build the interactor the
    // same way.
    return provideInstance(repositoryProvider);
  }

  public static RemoteShutdownInteractor provideInstance(
      Provider<CommandRepository> repositoryProvider) {
    // The provider is queried here, once for each interactor built, not when the factory is
    // created.
    return new RemoteShutdownInteractor(repositoryProvider.get());
  }

  public static RemoteShutdownInteractor_Factory create(
      Provider<CommandRepository> repositoryProvider) {
    return new RemoteShutdownInteractor_Factory(repositoryProvider);
  }

  /**
   * Direct constructor route for an already resolved repository, with no Provider involved.
   */
  public static RemoteShutdownInteractor newRemoteShutdownInteractor(
      CommandRepository repository) {
    return new RemoteShutdownInteractor(repository);
  }
}
