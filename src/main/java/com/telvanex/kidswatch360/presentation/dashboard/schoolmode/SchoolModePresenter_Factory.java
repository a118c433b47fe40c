/*
 * Builds SchoolModePresenter objects for Dagger from a single interactor that sets the school-mode
 * state. get forwards the stored provider to provideInstance, which reads it once and constructs
 * the presenter.
 */
package com.telvanex.kidswatch360.presentation.dashboard.schoolmode;

import com.telvanex.kidswatch360.domain.interactors.settings.schoolmode.SetStateSchoolModeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolModePresenter_Factory implements Factory<SchoolModePresenter> {
  private final Provider<SetStateSchoolModeInteractor> setStateSchoolModeInteractorProvider;

  public SchoolModePresenter_Factory(
      Provider<SetStateSchoolModeInteractor> setStateSchoolModeInteractorProvider) {
    this.setStateSchoolModeInteractorProvider = setStateSchoolModeInteractorProvider;
  }

  /**
   * Each call returns a new presenter; nothing is stored between calls.
   */
  @Override
  public SchoolModePresenter get() {
    return provideInstance(setStateSchoolModeInteractorProvider);
  }

  public static SchoolModePresenter provideInstance(
      Provider<SetStateSchoolModeInteractor> setStateSchoolModeInteractorProvider) {
    return new SchoolModePresenter(setStateSchoolModeInteractorProvider.get());
  }

  /**
   * This does the same as the public constructor, and the provider is not read until get is
   * called.
   */
  public static SchoolModePresenter_Factory create(
      Provider<SetStateSchoolModeInteractor> setStateSchoolModeInteractorProvider) {
    return new SchoolModePresenter_Factory(setStateSchoolModeInteractorProvider);
  }

  /**
   * Constructs the presenter directly from an interactor already in hand, with no provider lookup.
   */
  public static SchoolModePresenter newSchoolModePresenter(
      SetStateSchoolModeInteractor setStateSchoolModeInteractor) {
    return new SchoolModePresenter(setStateSchoolModeInteractor);
  }
}
