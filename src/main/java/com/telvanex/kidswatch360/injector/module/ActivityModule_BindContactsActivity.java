/*
 * Makes ContactsActivity injectable by putting the builder of the subcomponent declared here into
 * the activity-keyed factory map that Dagger Android consults.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.contacts.ContactsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindContactsActivity.ContactsActivitySubcomponent.class)
public abstract class ActivityModule_BindContactsActivity {
  private ActivityModule_BindContactsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ContactsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ContactsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ContactsActivitySubcomponent extends AndroidInjector<ContactsActivity> {
    /**
     * The builder receives the activity instance before building the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactsActivity> {}
  }
}
