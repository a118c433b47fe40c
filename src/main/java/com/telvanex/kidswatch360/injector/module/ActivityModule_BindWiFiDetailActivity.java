/*
 * Registers WiFiDetailActivity for injection: the activity-keyed factory map gets this module's
 * subcomponent builder as an entry separate from the WiFiActivity one.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.wifi.detail.WiFiDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindWiFiDetailActivity.WiFiDetailActivitySubcomponent.class)
public abstract class ActivityModule_BindWiFiDetailActivity {
  private ActivityModule_BindWiFiDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(WiFiDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WiFiDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WiFiDetailActivitySubcomponent extends AndroidInjector<WiFiDetailActivity> {
    /**
     * Dagger implements this builder, and AndroidInjector.Builder already supplies seeding with
     * the activity and build, so no members are declared here.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WiFiDetailActivity> {}
  }
}
