/*
 * Creates SendFlashInteractor instances, each given the CommandRepository that the stored Provider
 * returns at that moment.
 */
package com.telvanex.kidswatch360.domain.interactors.command;

import com.telvanex.kidswatch360.domain.repository.CommandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFlashInteractor_Factory implements Factory<SendFlashInteractor> {
  private final Provider<CommandRepository> repositoryProvider;

  public SendFlashInteractor_Factory(Provider<CommandRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendFlashInteractor get() {
    // Each call fetches from repositoryProvider again and wraps the result in a new interactor.
    return provideInstance(repositoryProvider);
  }

  public static SendFlashInteractor provideInstance(Provider<CommandRepository> repositoryProvider) {
    return new SendFlashInteractor(repositoryProvider.get());
  }

  /**
   * Wraps a Provider without touching it; call get on the result to obtain interactors.
   */
  public static SendFlashInteractor_Factory create(Provider<CommandRepository> repositoryProvider) {
    return new SendFlashInteractor_Factory(repositoryProvider);
  }

  /**
   * Bypasses providers: the given repository goes straight to the constructor.
   */
  public static SendFlashInteractor newSendFlashInteractor(CommandRepository repository) {
    return new SendFlashInteractor(repository);
  }
}
