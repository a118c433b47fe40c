/*
 * Registers AutoFlightModeActivity for Dagger Android injection. Its subcomponent builder goes
 * into the map of injector factories keyed by activity class, and that subcomponent fills the
 * activity's @Inject members.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.flightmode.auto.AutoFlightModeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindAutoFlightModeActivity.AutoFlightModeActivitySubcomponent.class)
public abstract class ActivityModule_BindAutoFlightModeActivity {
  private ActivityModule_BindAutoFlightModeActivity() {}

  /**
   * The builder serves directly as the factory, so no method body is needed, and a second binding
   * under the same activity key fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ActivityKey(AutoFlightModeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      AutoFlightModeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AutoFlightModeActivitySubcomponent extends AndroidInjector<AutoFlightModeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AutoFlightModeActivity> {}
  }
}
