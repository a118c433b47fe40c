/*
 * Makes WiFiActivity injectable by adding its subcomponent builder to the factory map keyed by the
 * activity class.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.wifi.WiFiActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindWiFiActivity.WiFiActivitySubcomponent.class)
public abstract class ActivityModule_BindWiFiActivity {
  private ActivityModule_BindWiFiActivity() {}

  /**
   * The key and the subcomponent type must name the same activity, so that a lookup by the
   * activity's class returns an injector for that type.
   */
  @Binds
  @IntoMap
  @ActivityKey(WiFiActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WiFiActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WiFiActivitySubcomponent extends AndroidInjector<WiFiActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WiFiActivity> {}
  }
}
