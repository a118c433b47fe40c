/*
 * Creates ChangePasswordPresenter objects from a ChangePasswordInteractor, obtained either through
 * a stored provider or passed in directly.
 */
package com.telvanex.kidswatch360.presentation.settings.changepassword;

import com.telvanex.kidswatch360.domain.interactors.settings.ChangePasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<ChangePasswordInteractor> changePasswordInteractorProvider;

  public ChangePasswordPresenter_Factory(
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider) {
    this.changePasswordInteractorProvider = changePasswordInteractorProvider;
  }

  /**
   * No instance is kept: every call runs provideInstance, which fetches the interactor once and
   * builds a new presenter with it.
   */
  @Override
  public ChangePasswordPresenter get() {
    return provideInstance(changePasswordInteractorProvider);
  }

  public static ChangePasswordPresenter provideInstance(
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider) {
    return new ChangePasswordPresenter(changePasswordInteractorProvider.get());
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<ChangePasswordInteractor> changePasswordInteractorProvider) {
    return new ChangePasswordPresenter_Factory(changePasswordInteractorProvider);
  }

  /**
   * Direct construction from an interactor the caller already holds, with no provider involved.
   */
  public static ChangePasswordPresenter newChangePasswordPresenter(
      ChangePasswordInteractor changePasswordInteractor) {
    return new ChangePasswordPresenter(changePasswordInteractor);
  }
}
