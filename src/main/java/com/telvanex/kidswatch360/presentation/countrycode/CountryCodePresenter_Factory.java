/*
 * Builds CountryCodePresenter objects from a GetCountryCodesInteractor. get routes through
 * provideInstance, which resolves the stored provider on each call. newCountryCodePresenter skips
 * providers and takes an interactor the caller already has.
 */
package com.telvanex.kidswatch360.presentation.countrycode;

import com.telvanex.kidswatch360.domain.interactors.GetCountryCodesInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryCodePresenter_Factory implements Factory<CountryCodePresenter> {
  private final Provider<GetCountryCodesInteractor> getCountryCodesInteractorProvider;

  public CountryCodePresenter_Factory(
      Provider<GetCountryCodesInteractor> getCountryCodesInteractorProvider) {
    this.getCountryCodesInteractorProvider = getCountryCodesInteractorProvider;
  }

  /**
   * Caches nothing, so each call constructs a new presenter.
   */
  @Override
  public CountryCodePresenter get() {
    return provideInstance(getCountryCodesInteractorProvider);
  }

  /**
   * The interactor is fetched only when a presenter is being built, not when the factory is
   * created.
   */
  public static CountryCodePresenter provideInstance(
      Provider<GetCountryCodesInteractor> getCountryCodesInteractorProvider) {
    return new CountryCodePresenter(getCountryCodesInteractorProvider.get());
  }

  public static CountryCodePresenter_Factory create(
      Provider<GetCountryCodesInteractor> getCountryCodesInteractorProvider) {
    return new CountryCodePresenter_Factory(getCountryCodesInteractorProvider);
  }

  public static CountryCodePresenter newCountryCodePresenter(
      GetCountryCodesInteractor getCountryCodesInteractor) {
    return new CountryCodePresenter(getCountryCodesInteractor);
  }
}
