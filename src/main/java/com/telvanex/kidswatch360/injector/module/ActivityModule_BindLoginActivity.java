/*
 * Declares the injection subcomponent for LoginActivity and adds its builder to the class-keyed
 * factory map that dagger.android reads when an activity requests injection.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.login.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityModule_BindLoginActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated, because Dagger
   * reads only its annotations and abstract binding.
   */
  private ActivityModule_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
