/*
 * Registers ChangeSimActivity with Dagger Android. Its subcomponent is installed as a child of the
 * component that includes this module, so it can use that component's bindings while injecting the
 * activity.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.changesim.ChangeSimActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindChangeSimActivity.ChangeSimActivitySubcomponent.class)
public abstract class ActivityModule_BindChangeSimActivity {
  private ActivityModule_BindChangeSimActivity() {}

  /**
   * Keyed by ChangeSimActivity.class, and the builder is the factory used for that class.
   */
  @Binds
  @IntoMap
  @ActivityKey(ChangeSimActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChangeSimActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChangeSimActivitySubcomponent extends AndroidInjector<ChangeSimActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeSimActivity> {}
  }
}
