/*
 * Makes BindingTutorialActivity injectable by Dagger Android. This module installs the
 * subcomponent declared below and registers its builder as the injector factory for that activity
 * class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.bind.BindingTutorialActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindBindingTutorialActivity.BindingTutorialActivitySubcomponent.class)
public abstract class ActivityModule_BindBindingTutorialActivity {
  private ActivityModule_BindBindingTutorialActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(BindingTutorialActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      BindingTutorialActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BindingTutorialActivitySubcomponent extends AndroidInjector<BindingTutorialActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindingTutorialActivity> {}
  }
}
