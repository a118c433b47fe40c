/*
 * Makes RegisterActivity injectable by declaring a subcomponent that injects its members and
 * binding that subcomponent's builder into the factory map keyed by activity class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.register.RegisterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindRegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivityModule_BindRegisterActivity {
  private ActivityModule_BindRegisterActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      RegisterActivitySubcomponent.Builder builder);

  /**
   * Each injection builds a fresh subcomponent from this builder, seeded with the RegisterActivity
   * instance being injected.
   */
  @Subcomponent
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {}
  }
}
