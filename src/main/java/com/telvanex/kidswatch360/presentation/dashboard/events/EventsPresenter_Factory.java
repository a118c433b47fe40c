/*
 * Builds EventsPresenter objects for Dagger from a provider of GetEventListInteractor and one of
 * SetStateEventInteractor. get() passes both to provideInstance, which calls each provider and
 * then the constructor, so every get() yields a new presenter. create wraps the providers in a new
 * factory, while newEventsPresenter builds from instances already resolved.
 */
package com.telvanex.kidswatch360.presentation.dashboard.events;

import com.telvanex.kidswatch360.domain.interactors.settings.events.GetEventListInteractor;
import com.telvanex.kidswatch360.domain.interactors.settings.events.SetStateEventInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsPresenter_Factory implements Factory<EventsPresenter> {
  private final Provider<GetEventListInteractor> getEventListInteractorProvider;

  /**
   * Named eventInteractorProvider but holds the SetStateEventInteractor provider, whose value
   * becomes the presenter's second argument.
   */
  private final Provider<SetStateEventInteractor> eventInteractorProvider;

  /**
   * Stores both providers unresolved and without null checks. Nothing is fetched until get() is
   * called.
   */
  public EventsPresenter_Factory(Provider<GetEventListInteractor> getEventListInteractorProvider,
      Provider<SetStateEventInteractor> eventInteractorProvider) {
    this.getEventListInteractorProvider = getEventListInteractorProvider;
    this.eventInteractorProvider = eventInteractorProvider;
  }

  @Override
  public EventsPresenter get() {
    return provideInstance(getEventListInteractorProvider, eventInteractorProvider);
  }

  public static EventsPresenter provideInstance(
      Provider<GetEventListInteractor> getEventListInteractorProvider,
      Provider<SetStateEventInteractor> eventInteractorProvider) {
    // The list interactor must come first and the state interactor second, as in the
    // EventsPresenter constructor.
    return new EventsPresenter(getEventListInteractorProvider.get(), eventInteractorProvider.get());
  }

  public static EventsPresenter_Factory create(
      Provider<GetEventListInteractor> getEventListInteractorProvider,
      Provider<SetStateEventInteractor> eventInteractorProvider) {
    return new EventsPresenter_Factory(getEventListInteractorProvider, eventInteractorProvider);
  }

  public static EventsPresenter newEventsPresenter(GetEventListInteractor getEventListInteractor,
      SetStateEventInteractor eventInteractor) {
    // No provider is involved, so the caller decides which interactor instances the presenter
    // receives.
    return new EventsPresenter(getEventListInteractor, eventInteractor);
  }
}
