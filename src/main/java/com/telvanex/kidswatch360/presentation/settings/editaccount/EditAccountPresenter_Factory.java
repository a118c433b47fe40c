/*
 * Builds EditAccountPresenter objects from two dependencies, an avatar interactor and an account
 * info interactor. Each get pulls one value from both stored providers and constructs a new
 * presenter, while newEditAccountPresenter accepts the two interactors directly. The avatar
 * interactor always comes first, matching the presenter constructor's parameter order.
 */
package com.telvanex.kidswatch360.presentation.settings.editaccount;

import com.telvanex.kidswatch360.domain.interactors.account.SetAccountAvatarInteractor;
import com.telvanex.kidswatch360.domain.interactors.account.SetAccountInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAccountPresenter_Factory implements Factory<EditAccountPresenter> {
  private final Provider<SetAccountAvatarInteractor> setAccountAvatarInteractorProvider;

  private final Provider<SetAccountInfoInteractor> setAccountInfoInteractorProvider;

  public EditAccountPresenter_Factory(
      Provider<SetAccountAvatarInteractor> setAccountAvatarInteractorProvider,
      Provider<SetAccountInfoInteractor> setAccountInfoInteractorProvider) {
    this.setAccountAvatarInteractorProvider = setAccountAvatarInteractorProvider;
    this.setAccountInfoInteractorProvider = setAccountInfoInteractorProvider;
  }

  /**
   * Each call builds a new presenter through provideInstance; nothing is cached between calls.
   */
  @Override
  public EditAccountPresenter get() {
    return provideInstance(setAccountAvatarInteractorProvider, setAccountInfoInteractorProvider);
  }

  /**
   * Arguments are evaluated left to right, so the avatar provider is called before the account
   * info provider, and an exception from the first means the second is never called.
   */
  public static EditAccountPresenter provideInstance(
      Provider<SetAccountAvatarInteractor> setAccountAvatarInteractorProvider,
      Provider<SetAccountInfoInteractor> setAccountInfoInteractorProvider) {
    return new EditAccountPresenter(
        setAccountAvatarInteractorProvider.get(), setAccountInfoInteractorProvider.get());
  }

  /**
   * Same as the constructor, with the avatar provider first and the account info provider second.
   */
  public static EditAccountPresenter_Factory create(
      Provider<SetAccountAvatarInteractor> setAccountAvatarInteractorProvider,
      Provider<SetAccountInfoInteractor> setAccountInfoInteractorProvider) {
    return new EditAccountPresenter_Factory(
        setAccountAvatarInteractorProvider, setAccountInfoInteractorProvider);
  }

  /**
   * Skips the providers and constructs the presenter from the two given interactors in the same
   * order.
   */
  public static EditAccountPresenter newEditAccountPresenter(
      SetAccountAvatarInteractor setAccountAvatarInteractor,
      SetAccountInfoInteractor setAccountInfoInteractor) {
    return new EditAccountPresenter(setAccountAvatarInteractor, setAccountInfoInteractor);
  }
}
