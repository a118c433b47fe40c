/*
 * Lets SchoolModeActivity receive its dependencies through a subcomponent whose builder is stored
 * in the map of injector factories under the SchoolModeActivity class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.SchoolModeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindSchoolModeActivity.SchoolModeActivitySubcomponent.class)
public abstract class ActivityModule_BindSchoolModeActivity {
  private ActivityModule_BindSchoolModeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SchoolModeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SchoolModeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SchoolModeActivitySubcomponent extends AndroidInjector<SchoolModeActivity> {
    /**
     * The builder is abstract and empty because AndroidInjector.Builder already declares seeding
     * with the activity and build, and Dagger implements both.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SchoolModeActivity> {}
  }
}
