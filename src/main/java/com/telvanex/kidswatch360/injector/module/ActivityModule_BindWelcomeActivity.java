/*
 * Enables injection for WelcomeActivity: this module declares its subcomponent and binds the
 * subcomponent builder into the activity-keyed map of injector factories.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.welcome.WelcomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindWelcomeActivity.WelcomeActivitySubcomponent.class)
public abstract class ActivityModule_BindWelcomeActivity {
  /**
   * No instances are needed, since Dagger works from the annotations and the abstract binding
   * alone.
   */
  private ActivityModule_BindWelcomeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WelcomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WelcomeActivity> {}
  }
}
