/*
 * Makes EditDeviceActivity injectable through Dagger Android, so its presenter field can be
 * filled. Its subcomponent builder joins the activity-keyed factory map.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.editdevice.EditDeviceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindEditDeviceActivity.EditDeviceActivitySubcomponent.class)
public abstract class ActivityModule_BindEditDeviceActivity {
  private ActivityModule_BindEditDeviceActivity() {}

  /**
   * Keyed by EditDeviceActivity.class, and without this entry injecting that activity finds no
   * factory and fails.
   */
  @Binds
  @IntoMap
  @ActivityKey(EditDeviceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditDeviceActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditDeviceActivitySubcomponent extends AndroidInjector<EditDeviceActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditDeviceActivity> {}
  }
}
