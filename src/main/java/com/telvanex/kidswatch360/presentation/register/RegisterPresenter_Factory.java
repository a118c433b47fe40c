/*
 * Builds RegisterPresenter objects from a GetVerificationCodeInteractor, either on demand through
 * a stored provider or directly from an interactor the caller already has.
 */
package com.telvanex.kidswatch360.presentation.register;

import com.telvanex.kidswatch360.domain.interactors.account.GetVerificationCodeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider;

  public RegisterPresenter_Factory(
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    this.getVerificationCodeInteractorProvider = getVerificationCodeInteractorProvider;
  }

  /**
   * Nothing is cached here: each call goes through provideInstance, which asks the provider once
   * and uses new, so two calls give two distinct presenters.
   */
  @Override
  public RegisterPresenter get() {
    return provideInstance(getVerificationCodeInteractorProvider);
  }

  public static RegisterPresenter provideInstance(
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    return new RegisterPresenter(getVerificationCodeInteractorProvider.get());
  }

  public static RegisterPresenter_Factory create(
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    return new RegisterPresenter_Factory(getVerificationCodeInteractorProvider);
  }

  /**
   * Bypasses the provider and passes the given interactor straight to the constructor, for callers
   * that already hold one.
   */
  public static RegisterPresenter newRegisterPresenter(
      GetVerificationCodeInteractor getVerificationCodeInteractor) {
    return new RegisterPresenter(getVerificationCodeInteractor);
  }
}
