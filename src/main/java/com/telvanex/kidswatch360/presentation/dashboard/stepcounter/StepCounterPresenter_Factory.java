/*
 * Builds StepCounterPresenter instances from two interactor providers: one of type
 * GetDeviceStepInfoInteractor and one of type SetStepTargetInteractor. get hands both stored
 * providers to the static provideInstance, which resolves them at that moment and passes the
 * results to the presenter constructor in a fixed order. create wraps the providers in a reusable
 * factory. newStepCounterPresenter takes interactors that are already resolved and never touches a
 * provider.
 */
package com.telvanex.kidswatch360.presentation.dashboard.stepcounter;

import com.telvanex.kidswatch360.domain.interactors.settings.stepcounter.GetDeviceStepInfoInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.stepcounter.SetStepTargetInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepCounterPresenter_Factory implements Factory<StepCounterPresenter> {
  private final Provider<GetDeviceStepInfoInteractor> getDeviceStepInfoInteractorProvider;

  private final Provider<SetStepTargetInteractor> setStepTargetInteractorProvider;

  public StepCounterPresenter_Factory(
      Provider<GetDeviceStepInfoInteractor> getDeviceStepInfoInteractorProvider,
      Provider<SetStepTargetInteractor> setStepTargetInteractorProvider) {
    this.getDeviceStepInfoInteractorProvider = getDeviceStepInfoInteractorProvider;
    this.setStepTargetInteractorProvider = setStepTargetInteractorProvider;
  }

  @Override
  public StepCounterPresenter get() {
    // Every call constructs a new presenter, because this factory keeps no instance of its own.
    return provideInstance(getDeviceStepInfoInteractorProvider, setStepTargetInteractorProvider);
  }

  public static StepCounterPresenter provideInstance(
      Provider<GetDeviceStepInfoInteractor> getDeviceStepInfoInteractorProvider,
      Provider<SetStepTargetInteractor> setStepTargetInteractorProvider) {
    // The argument order matches the constructor: the device step info interactor first, then the
    // step target interactor.
    return new StepCounterPresenter(getDeviceStepInfoInteractorProvider.get(), setStepTargetInteractorProvider.get());
  }

  public static StepCounterPresenter_Factory create(
      Provider<GetDeviceStepInfoInteractor> getDeviceStepInfoInteractorProvider,
      Provider<SetStepTargetInteractor> setStepTargetInteractorProvider) {
    return new StepCounterPresenter_Factory(getDeviceStepInfoInteractorProvider, setStepTargetInteractorProvider);
  }

  /**
   * Builds a presenter from instances the caller already holds, bypassing the provider lookup used
   * by get.
   */
  public static StepCounterPresenter newStepCounterPresenter(
      GetDeviceStepInfoInteractor getDeviceStepInfoInteractor,
      SetStepTargetInteractor setStepTargetInteractor) {
    return new StepCounterPresenter(getDeviceStepInfoInteractor, setStepTargetInteractor);
  }
}
