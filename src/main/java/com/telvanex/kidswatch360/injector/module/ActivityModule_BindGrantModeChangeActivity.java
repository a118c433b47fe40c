/*
 * Makes GrantModeChangeActivity injectable by Dagger Android by binding its subcomponent builder
 * into the activity-keyed factory map through this module.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.grantmodechange.GrantModeChangeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindGrantModeChangeActivity.GrantModeChangeActivitySubcomponent.class)
public abstract class ActivityModule_BindGrantModeChangeActivity {
  /**
   * The private constructor means the module is only read by Dagger, never instantiated.
   */
  private ActivityModule_BindGrantModeChangeActivity() {}

  /**
   * Each injection of a GrantModeChangeActivity makes a new subcomponent from this builder, seeded
   * with that instance.
   */
  @Binds
  @IntoMap
  @ActivityKey(GrantModeChangeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      GrantModeChangeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface GrantModeChangeActivitySubcomponent extends AndroidInjector<GrantModeChangeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GrantModeChangeActivity> {}
  }
}
