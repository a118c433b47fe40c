/*
 * Lets Dagger Android inject DashboardActivity. This module installs the subcomponent below and
 * enters its builder in the factory map keyed by activity class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.DashboardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindDashboardActivity.DashboardActivitySubcomponent.class)
public abstract class ActivityModule_BindDashboardActivity {
  private ActivityModule_BindDashboardActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DashboardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      DashboardActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardActivity> {}
  }
}
