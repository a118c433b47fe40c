/*
 * Registers EditAccountActivity with Dagger Android, binding its subcomponent builder into the map
 * of injector factories keyed by activity class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.settings.editaccount.EditAccountActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindEditAccountActivity.EditAccountActivitySubcomponent.class)
public abstract class ActivityModule_BindEditAccountActivity {
  private ActivityModule_BindEditAccountActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(EditAccountActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      EditAccountActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface EditAccountActivitySubcomponent extends AndroidInjector<EditAccountActivity> {
    /**
     * Takes the activity instance before build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditAccountActivity> {}
  }
}
