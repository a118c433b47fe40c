/*
 * Registers ContactDetailActivity for Dagger Android injection. Its subcomponent builder is bound
 * into the map of factories keyed by activity class, and the resulting subcomponent fills the
 * activity's @Inject members.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.contacts.detail.ContactDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindContactDetailActivity.ContactDetailActivitySubcomponent.class)
public abstract class ActivityModule_BindContactDetailActivity {
  private ActivityModule_BindContactDetailActivity() {}

  /**
   * Without this map entry, injecting a ContactDetailActivity finds no factory for its class and
   * fails.
   */
  @Binds
  @IntoMap
  @ActivityKey(ContactDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ContactDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ContactDetailActivitySubcomponent extends AndroidInjector<ContactDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactDetailActivity> {}
  }
}
