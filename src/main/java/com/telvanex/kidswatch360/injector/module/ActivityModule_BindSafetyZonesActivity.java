/*
 * Enables injection for SafetyZonesActivity by binding the builder of its own subcomponent into
 * the activity-keyed factory map.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.safetyzones.SafetyZonesActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindSafetyZonesActivity.SafetyZonesActivitySubcomponent.class)
public abstract class ActivityModule_BindSafetyZonesActivity {
  private ActivityModule_BindSafetyZonesActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SafetyZonesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SafetyZonesActivitySubcomponent.Builder builder);

  /**
   * Extending AndroidInjector<SafetyZonesActivity> gives the subcomponent its single inject
   * method, which fills the activity's injected fields from bindings in the subcomponent and its
   * parent.
   */
  @Subcomponent
  public interface SafetyZonesActivitySubcomponent extends AndroidInjector<SafetyZonesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SafetyZonesActivity> {}
  }
}
