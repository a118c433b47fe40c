/*
 * Registers CountryCodeActivity with Dagger Android by binding its subcomponent builder into the
 * map of injector factories keyed by activity class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.countrycode.CountryCodeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindCountryCodeActivity.CountryCodeActivitySubcomponent.class)
public abstract class ActivityModule_BindCountryCodeActivity {
  private ActivityModule_BindCountryCodeActivity() {}

  /**
   * Dagger uses the builder as the factory for CountryCodeActivity, and only one binding per
   * activity key is allowed.
   */
  @Binds
  @IntoMap
  @ActivityKey(CountryCodeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      CountryCodeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CountryCodeActivitySubcomponent extends AndroidInjector<CountryCodeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CountryCodeActivity> {}
  }
}
