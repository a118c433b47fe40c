/*
 * Makes MyFirebaseMessagingService injectable by putting an AndroidInjector factory for it into
 * the map keyed by Service class. The binding maps the nested subcomponent's Builder into that
 * map, and the module annotation registers the subcomponent so the Builder can be injected here.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Service;

import com.telvanex.kidswatch360.data.fcm.MyFirebaseMessagingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceModule_BindFirebaseInjector.MyFirebaseMessagingServiceSubcomponent.class)
public abstract class ServiceModule_BindFirebaseInjector {
  /**
   * Private: the class only carries binding declarations and is never instantiated.
   */
  private ServiceModule_BindFirebaseInjector() {}

  @Binds
  @IntoMap
  @ServiceKey(MyFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<? extends Service>
  bindAndroidInjectorFactory(MyFirebaseMessagingServiceSubcomponent.Builder builder);

  /**
   * An AndroidInjector for the service; its Builder is the factory bound above.
   */
  @Subcomponent
  public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService>{
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyFirebaseMessagingService> {

    }
  }
}
