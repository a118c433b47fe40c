/*
 * Builds PhoneNumberVerificationPresenter instances for Dagger from providers of the register,
 * forgot-password and verification-code interactors. get() routes the three stored providers into
 * the static provideInstance. That method asks each provider for one value and passes them to the
 * presenter constructor, so every call yields a new presenter. create constructs the factory from
 * providers, and newPhoneNumberVerificationPresenter builds a presenter straight from interactor
 * instances without any provider lookup.
 */
package com.telvanex.kidswatch360.presentation.phonenumberverify;

import com.telvanex.kidswatch360.domain.interactors.account.ForgotPasswordInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.GetVerificationCodeInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.RegisterInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberVerificationPresenter_Factory
    implements Factory<PhoneNumberVerificationPresenter> {
  private final Provider<RegisterInteractor> registerInteractorProvider;

  private final Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  private final Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider;

  public PhoneNumberVerificationPresenter_Factory(
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    this.registerInteractorProvider = registerInteractorProvider;
    this.forgotPasswordInteractorProvider = forgotPasswordInteractorProvider;
    this.getVerificationCodeInteractorProvider = getVerificationCodeInteractorProvider;
  }

  @Override
  public PhoneNumberVerificationPresenter get() {
    // Delegating to the static method keeps one construction path, shared by get() and by callers
    // that hold their own providers.
    return provideInstance(
        registerInteractorProvider,
        forgotPasswordInteractorProvider,
        getVerificationCodeInteractorProvider);
  }

  public static PhoneNumberVerificationPresenter provideInstance(
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    // The constructor receives register, forgot-password, then verification-code interactors, and
    // that order must match PhoneNumberVerificationPresenter. Each provider's get() is called
    // once, in the same sequence.
    return new PhoneNumberVerificationPresenter(
        registerInteractorProvider.get(),
        forgotPasswordInteractorProvider.get(),
        getVerificationCodeInteractorProvider.get());
  }

  public static PhoneNumberVerificationPresenter_Factory create(
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider,
      Provider<GetVerificationCodeInteractor> getVerificationCodeInteractorProvider) {
    return new PhoneNumberVerificationPresenter_Factory(
        registerInteractorProvider,
        forgotPasswordInteractorProvider,
        getVerificationCodeInteractorProvider);
  }

  public static PhoneNumberVerificationPresenter newPhoneNumberVerificationPresenter(
      RegisterInteractor registerInteractor,
      ForgotPasswordInteractor forgotPasswordInteractor,
      GetVerificationCodeInteractor getVerificationCodeInteractor) {
    // Same argument order as provideInstance, but the caller passes the interactors directly, so
    // which instances the presenter uses depends entirely on the caller.
    return new PhoneNumberVerificationPresenter(
        registerInteractor,
        forgotPasswordInteractor,
        getVerificationCodeInteractor);
  }
}
