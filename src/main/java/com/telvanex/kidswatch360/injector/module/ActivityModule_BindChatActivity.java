/*
 * Adds ChatActivity to the activity-keyed map of injector factories, so Dagger Android can inject
 * it through the subcomponent declared here.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Activity;

import com.telvanex.kidswatch360.presentation.chat.ChatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_BindChatActivity.ChatActivitySubcomponent.class)
public abstract class ActivityModule_BindChatActivity {
  private ActivityModule_BindChatActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ChatActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      ChatActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    /**
     * AndroidInjector.Builder takes the ChatActivity instance before build, which makes the
     * activity available as a binding inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatActivity> {}
  }
}
