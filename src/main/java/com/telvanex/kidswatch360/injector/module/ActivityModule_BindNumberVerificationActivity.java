/*
 * Registers injection for PhoneNumberVerificationActivity. The module's name and the activity's
 * name differ, so look for the activity class when tracing where its injector comes from.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.phonenumberverify.PhoneNumberVerificationActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindNumberVerificationActivity.PhoneNumberVerificationActivitySubcomponent.class)
public abstract class ActivityModule_BindNumberVerificationActivity {
  private ActivityModule_BindNumberVerificationActivity() {}

  /**
   * The map key and the subcomponent type both use PhoneNumberVerificationActivity, and
   * dagger.android finds this builder by the running activity's class. A second entry for the same
   * key makes the graph fail to build.
   */
  @Binds
  @IntoMap
  @ActivityKey(PhoneNumberVerificationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      PhoneNumberVerificationActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface PhoneNumberVerificationActivitySubcomponent extends AndroidInjector<PhoneNumberVerificationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhoneNumberVerificationActivity> {}
  }
}
