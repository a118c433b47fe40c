/*
 * Builds SafetyZoneDetailPresenter objects for Dagger from an add-zone interactor and a
 * modify-zone interactor. create wraps two providers in a factory, and get forwards them to
 * provideInstance. provideInstance calls get on each provider and hands the results to the
 * presenter constructor. newSafetyZoneDetailPresenter skips the providers for callers that already
 * hold both interactors.
 */
package com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail;

import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.AddSafetyZoneInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.safetyzones.ModifySafetyZoneInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyZoneDetailPresenter_Factory
    implements Factory<SafetyZoneDetailPresenter> {
  private final Provider<AddSafetyZoneInteractor> addSafetyZoneInteractorProvider;

  private final Provider<ModifySafetyZoneInteractor> modifySafetyZoneInteractorProvider;

  public SafetyZoneDetailPresenter_Factory(
      Provider<AddSafetyZoneInteractor> addSafetyZoneInteractorProvider,
      Provider<ModifySafetyZoneInteractor> modifySafetyZoneInteractorProvider) {
    this.addSafetyZoneInteractorProvider = addSafetyZoneInteractorProvider;
    this.modifySafetyZoneInteractorProvider = modifySafetyZoneInteractorProvider;
  }

  /**
   * There is no caching: every call constructs a new presenter, though the interactors it receives
   * are whatever their providers return at that moment.
   */
  @Override
  public SafetyZoneDetailPresenter get() {
    return provideInstance(addSafetyZoneInteractorProvider, modifySafetyZoneInteractorProvider);
  }

  /**
   * Java evaluates the constructor arguments left to right, so the add interactor is fetched
   * before the modify interactor. If either provider throws, no presenter is built.
   */
  public static SafetyZoneDetailPresenter provideInstance(
      Provider<AddSafetyZoneInteractor> addSafetyZoneInteractorProvider,
      Provider<ModifySafetyZoneInteractor> modifySafetyZoneInteractorProvider) {
    return new SafetyZoneDetailPresenter(
        addSafetyZoneInteractorProvider.get(), modifySafetyZoneInteractorProvider.get());
  }

  public static SafetyZoneDetailPresenter_Factory create(
      Provider<AddSafetyZoneInteractor> addSafetyZoneInteractorProvider,
      Provider<ModifySafetyZoneInteractor> modifySafetyZoneInteractorProvider) {
    return new SafetyZoneDetailPresenter_Factory(
        addSafetyZoneInteractorProvider, modifySafetyZoneInteractorProvider);
  }

  public static SafetyZoneDetailPresenter newSafetyZoneDetailPresenter(
      AddSafetyZoneInteractor addSafetyZoneInteractor,
      ModifySafetyZoneInteractor modifySafetyZoneInteractor) {
    return new SafetyZoneDetailPresenter(addSafetyZoneInteractor, modifySafetyZoneInteractor);
  }
}
