/*
 * Wires InfoQrActivity into activity injection by binding its subcomponent builder into the map of
 * injector factories under the InfoQrActivity class key.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.dashboard.infoqr.InfoQrActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindInfoQrActivity.InfoQrActivitySubcomponent.class)
public abstract class ActivityModule_BindInfoQrActivity {
  private ActivityModule_BindInfoQrActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(InfoQrActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      InfoQrActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface InfoQrActivitySubcomponent extends AndroidInjector<InfoQrActivity> {
    /**
     * AndroidInjector.Builder seeds the activity instance into the subcomponent before build, so
     * the subcomponent can supply InfoQrActivity to its own bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InfoQrActivity> {}
  }
}
