/*
 * Declares the injection subcomponent for StepCounterActivity and adds its builder to the factory
 * map keyed by activity class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.stepcounter.StepCounterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindStepCounterActivity.StepCounterActivitySubcomponent.class)
public abstract class ActivityModule_BindStepCounterActivity {
  private ActivityModule_BindStepCounterActivity() {}

  /**
   * dagger.android looks up StepCounterActivity.class here, calls the builder's create with the
   * activity, and then injects its members.
   */
  @Binds
  @IntoMap
  @ActivityKey(StepCounterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      StepCounterActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface StepCounterActivitySubcomponent extends AndroidInjector<StepCounterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StepCounterActivity> {}
  }
}
