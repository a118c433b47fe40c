/*
 * Lets dagger.android inject HomeActivity: the subcomponent builder declared here is put into a
 * map keyed by the activity class, and the injector looks in that map when the activity asks to be
 * injected.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.home.HomeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindHomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivityModule_BindHomeActivity {
  private ActivityModule_BindHomeActivity() {}

  /**
   * Without this map entry, injecting HomeActivity finds no factory and fails.
   */
  @Binds
  @IntoMap
  @ActivityKey(HomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
