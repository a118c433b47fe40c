/*
 * Builds EventDetailPresenter objects from add, delete and modify event interactors. The factory
 * keeps three interactor providers, and get passes them to provideInstance. provideInstance asks
 * each provider once and hands the three results to the presenter constructor. create wraps
 * providers without calling them, so no interactor is fetched until get runs.
 * newEventDetailPresenter skips providers and takes ready interactors.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events.detail;

import com.telvanex.kidswatch360.domain.interactors.settings.events.AddEventInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.DeleteEventInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.ModifyEventInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailPresenter_Factory implements Factory<EventDetailPresenter> {
  private final Provider<AddEventInteractor> addEventInteractorProvider;

  private final Provider<DeleteEventInteractor> deleteEventInteractorProvider;

  private final Provider<ModifyEventInteractor> modifyEventInteractorProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public EventDetailPresenter_Factory(Provider<AddEventInteractor> addEventInteractorProvider,
      Provider<DeleteEventInteractor> deleteEventInteractorProvider,
      Provider<ModifyEventInteractor> modifyEventInteractorProvider) {
    this.addEventInteractorProvider = addEventInteractorProvider;
    this.deleteEventInteractorProvider = deleteEventInteractorProvider;
    this.modifyEventInteractorProvider = modifyEventInteractorProvider;
  }

  @Override
  public EventDetailPresenter get() {
    return provideInstance(addEventInteractorProvider, deleteEventInteractorProvider, modifyEventInteractorProvider);
  }

  /**
   * Each provider is called once per presenter, in the constructor's argument order: add, delete,
   * modify.
   */
  public static EventDetailPresenter provideInstance(
      Provider<AddEventInteractor> addEventInteractorProvider,
      Provider<DeleteEventInteractor> deleteEventInteractorProvider,
      Provider<ModifyEventInteractor> modifyEventInteractorProvider) {
    return new EventDetailPresenter(addEventInteractorProvider.get(), deleteEventInteractorProvider.get(), modifyEventInteractorProvider.get());
  }

  public static EventDetailPresenter_Factory create(
      Provider<AddEventInteractor> addEventInteractorProvider,
      Provider<DeleteEventInteractor> deleteEventInteractorProvider,
      Provider<ModifyEventInteractor> modifyEventInteractorProvider) {
    return new EventDetailPresenter_Factory(addEventInteractorProvider, deleteEventInteractorProvider, modifyEventInteractorProvider);
  }

  /**
   * Use when the interactors are already at hand; unlike provideInstance it does no provider
   * lookups.
   */
  public static EventDetailPresenter newEventDetailPresenter(
      AddEventInteractor addEventInteractor, DeleteEventInteractor deleteEventInteractor,
      ModifyEventInteractor modifyEventInteractor) {
    return new EventDetailPresenter(addEventInteractor, deleteEventInteractor, modifyEventInteractor);
  }
}
