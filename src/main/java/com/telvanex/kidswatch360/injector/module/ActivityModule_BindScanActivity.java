/*
 * Registers ScanActivity with activity injection: a map entry keyed by ScanActivity.class points
 * at this module's subcomponent builder.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.bind.scan.ScanActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindScanActivity.ScanActivitySubcomponent.class)
public abstract class ActivityModule_BindScanActivity {
  private ActivityModule_BindScanActivity() {}

  /**
   * If this module is not included in the parent component, the entry is absent and injecting
   * ScanActivity fails at runtime.
   */
  @Binds
  @IntoMap
  @ActivityKey(ScanActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ScanActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ScanActivitySubcomponent extends AndroidInjector<ScanActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ScanActivity> {}
  }
}
