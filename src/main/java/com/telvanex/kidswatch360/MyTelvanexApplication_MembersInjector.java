/*
 * Hands an application object its two dispatching injectors, one for activities and one for
 * services. A component builds the injector through create with two providers, then calls
 * injectMembers, which resolves each provider at that moment and stores the results through the
 * static setters.
 */
package com.telvanex.kidswatch360;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the two dispatching injector fields of MyTelvanexApplication. It writes the fields directly,
 * so they must stay visible to this package.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTelvanexApplication_MembersInjector implements MembersInjector<MyTelvanexApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  public MyTelvanexApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  public static MembersInjector<MyTelvanexApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    return new MyTelvanexApplication_MembersInjector(activityInjectorProvider, serviceInjectorProvider);
  }

  // Each call to get happens once per injectMembers call, so a provider that builds a new injector
  // on each get gives every injected instance its own copy.
  @Override
  public void injectMembers(MyTelvanexApplication instance) {
    // The activity injector is stored before the service injector.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
  }

  // The static setters let a caller assign an already resolved injector without building this
  // class or going through a provider.
  public static void injectActivityInjector(MyTelvanexApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(MyTelvanexApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }
}
