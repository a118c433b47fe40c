/*
 * Produces LoginPresenter objects for Dagger from a DiskDataStore provider and a LoginInteractor
 * provider. get() passes both providers to the static provideInstance, which reads each once and
 * builds a new presenter. create wraps providers in a factory, and newLoginPresenter builds the
 * presenter from instances the caller already has.
 */
package com.telvanex.kidswatch360.presentation.login;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.interactors.account.LoginInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<DiskDataStore> preferencesProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public LoginPresenter_Factory(Provider<DiskDataStore> preferencesProvider,
      Provider<LoginInteractor> loginInteractorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(preferencesProvider, loginInteractorProvider);
  }

  public static LoginPresenter provideInstance(Provider<DiskDataStore> preferencesProvider,
      Provider<LoginInteractor> loginInteractorProvider) {
    // The DiskDataStore is read first and passed as the first constructor argument, followed by
    // the interactor, matching the LoginPresenter constructor order.
    return new LoginPresenter(preferencesProvider.get(), loginInteractorProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<DiskDataStore> preferencesProvider,
      Provider<LoginInteractor> loginInteractorProvider) {
    return new LoginPresenter_Factory(preferencesProvider, loginInteractorProvider);
  }

  public static LoginPresenter newLoginPresenter(DiskDataStore preferences,
      LoginInteractor loginInteractor) {
    // No providers are consulted, so the caller owns the choice of store and interactor instances.
    return new LoginPresenter(preferences, loginInteractor);
  }
}
