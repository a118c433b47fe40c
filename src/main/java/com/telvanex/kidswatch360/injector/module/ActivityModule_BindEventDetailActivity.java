/*
 * Registers EventDetailActivity for Dagger Android injection by binding the subcomponent builder
 * declared here into the map of factories keyed by activity class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.events.detail.EventDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindEventDetailActivity.EventDetailActivitySubcomponent.class)
public abstract class ActivityModule_BindEventDetailActivity {
  private ActivityModule_BindEventDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EventDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EventDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EventDetailActivitySubcomponent extends AndroidInjector<EventDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventDetailActivity> {}
  }
}
