/*
 * Adds EventsActivity to the activity-keyed injector factory map, so Dagger Android can build its
 * subcomponent and fill its @Inject members.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.events.EventsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindEventsActivity.EventsActivitySubcomponent.class)
public abstract class ActivityModule_BindEventsActivity {
  private ActivityModule_BindEventsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EventsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EventsActivitySubcomponent.Builder builder);

  /**
   * Installed as a child through this module's subcomponents attribute, so it draws on the parent
   * component's bindings.
   */
  @Subcomponent
  public interface EventsActivitySubcomponent extends AndroidInjector<EventsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventsActivity> {}
  }
}
