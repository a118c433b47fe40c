/*
 * Supplies the injector for SafetyZoneDetailActivity: its subcomponent builder is bound into the
 * class-keyed map of AndroidInjector factories, which dagger.android consults when that activity
 * requests injection.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.detail.SafetyZoneDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindSafetyZoneDetailActivity.SafetyZoneDetailActivitySubcomponent.class)
public abstract class ActivityModule_BindSafetyZoneDetailActivity {
  private ActivityModule_BindSafetyZoneDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SafetyZoneDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SafetyZoneDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SafetyZoneDetailActivitySubcomponent extends AndroidInjector<SafetyZoneDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SafetyZoneDetailActivity> {}
  }
}
