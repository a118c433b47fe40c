/*
 * Builds SplashPresenter objects from a DiskDataStore provider and a GetAccountInfoInteractor
 * provider. get() delegates to provideInstance, which takes one value from each provider and
 * passes both to the constructor. newSplashPresenter builds one from values that were already
 * resolved, and create wraps the providers in a new factory.
 */
package com.telvanex.kidswatch360.presentation.splash;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;
import com.telvanex.kidswatch360.domain.interactors.account.GetAccountInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<DiskDataStore> preferencesProvider;

  private final Provider<GetAccountInfoInteractor> getAccountInfoInteractorProvider;

  public SplashPresenter_Factory(Provider<DiskDataStore> preferencesProvider,
      Provider<GetAccountInfoInteractor> getAccountInfoInteractorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.getAccountInfoInteractorProvider = getAccountInfoInteractorProvider;
  }

  /**
   * Every call builds a new presenter. Whether the two dependencies are shared between presenters
   * depends only on the providers passed in.
   */
  @Override
  public SplashPresenter get() {
    return provideInstance(preferencesProvider, getAccountInfoInteractorProvider);
  }

  public static SplashPresenter provideInstance(Provider<DiskDataStore> preferencesProvider,
      Provider<GetAccountInfoInteractor> getAccountInfoInteractorProvider) {
    // The argument order must match the SplashPresenter constructor: data store first, then
    // interactor.
    return new SplashPresenter(preferencesProvider.get(), getAccountInfoInteractorProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<DiskDataStore> preferencesProvider,
      Provider<GetAccountInfoInteractor> getAccountInfoInteractorProvider) {
    return new SplashPresenter_Factory(preferencesProvider, getAccountInfoInteractorProvider);
  }

  public static SplashPresenter newSplashPresenter(DiskDataStore preferences,
      GetAccountInfoInteractor getAccountInfoInteractor) {
    return new SplashPresenter(preferences, getAccountInfoInteractor);
  }
}
