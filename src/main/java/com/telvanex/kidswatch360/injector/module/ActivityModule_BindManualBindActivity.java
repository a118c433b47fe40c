/*
 * Connects ManualBindActivity to dependency injection: the nested subcomponent injects that
 * activity's members, and its builder is put into the activity-keyed map of injector factories.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.bind.manual.ManualBindActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindManualBindActivity.ManualBindActivitySubcomponent.class)
public abstract class ActivityModule_BindManualBindActivity {
  private ActivityModule_BindManualBindActivity() {}

  /**
   * The key must name the same activity type the subcomponent injects, and the wildcard return
   * type lets every activity's factory share one map.
   */
  @Binds
  @IntoMap
  @ActivityKey(ManualBindActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ManualBindActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ManualBindActivitySubcomponent extends AndroidInjector<ManualBindActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ManualBindActivity> {}
  }
}
