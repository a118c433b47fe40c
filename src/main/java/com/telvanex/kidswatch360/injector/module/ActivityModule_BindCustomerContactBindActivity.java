/*
 * Registers WebViewActivity for Dagger Android injection by putting the builder of the
 * subcomponent declared here into the activity-keyed map of injector factories.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.webview.WebViewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindCustomerContactBindActivity.WebViewActivitySubcomponent.class)
public abstract class ActivityModule_BindCustomerContactBindActivity {
  private ActivityModule_BindCustomerContactBindActivity() {}

  /**
   * The key is WebViewActivity.class, and any other module binding that same class into this map
   * would make the Dagger build fail with a duplicate key.
   */
  @Binds
  @IntoMap
  @ActivityKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {}
  }
}
