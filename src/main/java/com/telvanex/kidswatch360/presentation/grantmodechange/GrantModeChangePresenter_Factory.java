/*
 * Supplies GrantModeChangePresenter instances to Dagger from a provider of
 * GrantModeChangeInteractor. get() delegates to the static provideInstance, which asks the
 * provider for an interactor on every call and passes it to a new presenter, so this factory keeps
 * no presenter of its own. create wraps a provider in a factory, and newGrantModeChangePresenter
 * builds a presenter from an interactor the caller already holds.
 */
package com.telvanex.kidswatch360.presentation.grantmodechange;

import com.telvanex.kidswatch360.domain.interactors.settings.GrantModeChangeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrantModeChangePresenter_Factory
    implements Factory<GrantModeChangePresenter> {
  private final Provider<GrantModeChangeInteractor> grantModeChangeInteractorProvider;

  public GrantModeChangePresenter_Factory(
      Provider<GrantModeChangeInteractor> grantModeChangeInteractorProvider) {
    this.grantModeChangeInteractorProvider = grantModeChangeInteractorProvider;
  }

  @Override
  public GrantModeChangePresenter get() {
    return provideInstance(grantModeChangeInteractorProvider);
  }

  public static GrantModeChangePresenter provideInstance(
      Provider<GrantModeChangeInteractor> grantModeChangeInteractorProvider) {
    return new GrantModeChangePresenter(grantModeChangeInteractorProvider.get());
  }

  public static GrantModeChangePresenter_Factory create(
      Provider<GrantModeChangeInteractor> grantModeChangeInteractorProvider) {
    return new GrantModeChangePresenter_Factory(grantModeChangeInteractorProvider);
  }

  public static GrantModeChangePresenter newGrantModeChangePresenter(
      GrantModeChangeInteractor grantModeChangeInteractor) {
    // This path skips the provider, so the caller decides which interactor instance the presenter
    // receives.
    return new GrantModeChangePresenter(grantModeChangeInteractor);
  }
}
