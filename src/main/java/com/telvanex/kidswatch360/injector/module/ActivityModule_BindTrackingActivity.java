/*
 * Registers TrackingActivity with activity injection by binding its subcomponent builder into the
 * class-keyed factory map.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.tracking.TrackingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindTrackingActivity.TrackingActivitySubcomponent.class)
public abstract class ActivityModule_BindTrackingActivity {
  private ActivityModule_BindTrackingActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(TrackingActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      TrackingActivitySubcomponent.Builder builder);

  /**
   * A new subcomponent is built for each TrackingActivity instance that is injected, so each
   * instance gets its own injector.
   */
  @Subcomponent
  public interface TrackingActivitySubcomponent extends AndroidInjector<TrackingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TrackingActivity> {}
  }
}
