/*
 * Builds GetCountryCodesInteractor objects around a TelvanexRepository that comes from the
 * provider stored at construction. get hands off to the static provideInstance, and create wraps a
 * provider in a new factory. newGetCountryCodesInteractor skips providers and builds from a
 * repository that has already been resolved.
 */
package com.telvanex.kidswatch360.domain.interactors;

import com.telvanex.kidswatch360.domain.repository.TelvanexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountryCodesInteractor_Factory implements Factory<GetCountryCodesInteractor> {
  private final Provider<TelvanexRepository> repositoryProvider;

  public GetCountryCodesInteractor_Factory(Provider<TelvanexRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCountryCodesInteractor get() {
    // Nothing is cached here: every get call resolves the provider again and builds a new
    // interactor.
    return provideInstance(repositoryProvider);
  }

  public static GetCountryCodesInteractor provideInstance(
      Provider<TelvanexRepository> repositoryProvider) {
    return new GetCountryCodesInteractor(repositoryProvider.get());
  }

  public static GetCountryCodesInteractor_Factory create(
      Provider<TelvanexRepository> repositoryProvider) {
    return new GetCountryCodesInteractor_Factory(repositoryProvider);
  }

  public static GetCountryCodesInteractor newGetCountryCodesInteractor(TelvanexRepository repository) {
    return new GetCountryCodesInteractor(repository);
  }
}
