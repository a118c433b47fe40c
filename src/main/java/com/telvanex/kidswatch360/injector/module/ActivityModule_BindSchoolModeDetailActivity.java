/*
 * Provides the injection path for SchoolModeDetailActivity by declaring its members-injecting
 * subcomponent and binding that subcomponent's builder into the activity-keyed factory map.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.schoolmode.detail.SchoolModeDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindSchoolModeDetailActivity.SchoolModeDetailActivitySubcomponent.class)
public abstract class ActivityModule_BindSchoolModeDetailActivity {
  private ActivityModule_BindSchoolModeDetailActivity() {}

  /**
   * This key is distinct from the SchoolModeActivity key, so the two activities are each injected
   * through their own subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(SchoolModeDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SchoolModeDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SchoolModeDetailActivitySubcomponent extends AndroidInjector<SchoolModeDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SchoolModeDetailActivity> {}
  }
}
