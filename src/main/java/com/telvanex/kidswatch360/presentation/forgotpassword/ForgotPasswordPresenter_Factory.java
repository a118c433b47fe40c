/*
 * Builds ForgotPasswordPresenter instances from a DiskDataStore provider and a verification code
 * interactor provider. get delegates to provideInstance, which resolves both providers on each
 * call and passes the store first and the interactor second to the constructor. create wraps
 * providers in a reusable factory, and newForgotPasswordPresenter takes both dependencies
 * ready-made.
 */
package com.telvanex.kidswatch360.presentation.forgotpassword;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.interactors.account.GetVerificationCodeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  /**
   * Supplies a DiskDataStore despite its field name, and that store becomes the constructor's
   * first argument.
   */
  private final Provider<DiskDataStore> preferencesProvider;

  private final Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider;

  public ForgotPasswordPresenter_Factory(Provider<DiskDataStore> preferencesProvider,
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.getVerificationCodeInteractorProvider = getVerificationCodeInteractorProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    return provideInstance(preferencesProvider, getVerificationCodeInteractorProvider);
  }

  public static ForgotPasswordPresenter provideInstance(
      Provider<DiskDataStore> preferencesProvider,
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    // Both providers are resolved on every call, and a new presenter is returned each time.
    return new ForgotPasswordPresenter(preferencesProvider.get(), getVerificationCodeInteractorProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(
      Provider<DiskDataStore> preferencesProvider,
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    return new ForgotPasswordPresenter_Factory(preferencesProvider, getVerificationCodeInteractorProvider);
  }

  /**
   * Builds the presenter from a store and an interactor the caller already holds, with no provider
   * lookup.
   */
  public static ForgotPasswordPresenter newForgotPasswordPresenter(DiskDataStore preferences,
      GetVerificationCodeInteractor getVerificationCodeInteractor) {
    return new ForgotPasswordPresenter(preferences, getVerificationCodeInteractor);
  }
}
