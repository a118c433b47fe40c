/*
 * Registers FlightModeActivity with Dagger Android. The subcomponent builder below becomes the
 * injector factory for that activity class in the activity-keyed map.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.flightmode.FlightModeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindFlightModeActivity.FlightModeActivitySubcomponent.class)
public abstract class ActivityModule_BindFlightModeActivity {
  private ActivityModule_BindFlightModeActivity() {}

  /**
   * Lookup is by exact class, so this binding is separate from the AutoFlightModeActivity one, and
   * each activity needs its own key and subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(FlightModeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      FlightModeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FlightModeActivitySubcomponent extends AndroidInjector<FlightModeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FlightModeActivity> {}
  }
}
