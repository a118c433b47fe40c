/*
 * Registers SetGuardianActivity for injection: the map entry keyed by its class yields this
 * subcomponent's builder, which creates an injector seeded with the activity.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.setguardian.SetGuardianActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindSetGuardianActivity.SetGuardianActivitySubcomponent.class)
public abstract class ActivityModule_BindSetGuardianActivity {
  /**
   * Dagger never instantiates this module because it holds only abstract bindings, and the private
   * constructor enforces that.
   */
  private ActivityModule_BindSetGuardianActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SetGuardianActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      SetGuardianActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SetGuardianActivitySubcomponent extends AndroidInjector<SetGuardianActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SetGuardianActivity> {}
  }
}
