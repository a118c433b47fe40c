/*
 * Produces SendBeepInteractor objects on demand, resolving the CommandRepository dependency lazily
 * through a Provider.
 */
package com.telvanex.kidswatch360.domain.interactors.command;

import com.telvanex.kidswatch360.domain.repository.CommandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendBeepInteractor_Factory implements Factory<SendBeepInteractor> {
  /**
   * Held but not resolved until get is called; a null here only surfaces as a NullPointerException
   * on get.
   */
  private final Provider<CommandRepository> repositoryProvider;

  public SendBeepInteractor_Factory(Provider<CommandRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendBeepInteractor get() {
    // Every call yields a new SendBeepInteractor, so keeping one instance is up to the caller.
    return provideInstance(repositoryProvider);
  }

  public static SendBeepInteractor provideInstance(Provider<CommandRepository> repositoryProvider) {
    return new SendBeepInteractor(repositoryProvider.get());
  }

  public static SendBeepInteractor_Factory create(Provider<CommandRepository> repositoryProvider) {
    return new SendBeepInteractor_Factory(repositoryProvider);
  }

  /**
   * Constructs from a repository the caller already has.
   */
  public static SendBeepInteractor newSendBeepInteractor(CommandRepository repository) {
    return new SendBeepInteractor(repository);
  }
}
