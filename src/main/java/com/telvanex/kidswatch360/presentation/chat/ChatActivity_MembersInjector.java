/*
 * Fills a ChatActivity's injectable fields: spinner and navigator go through
 * BaseActivity_MembersInjector, whose helpers take a BaseActivity, so ChatActivity must be a
 * BaseActivity subtype; then the chat presenter field is set directly.
 */
package com.telvanex.kidswatch360.presentation.chat;

import com.telvanex.kidswatch360.presentation.common.BaseActivity_MembersInjector;
import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;
import com.telvanex.kidswatch360.presentation.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<SpinnerLoading> spinnerLoadingProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ChatPresenter> presenterProvider;

  public ChatActivity_MembersInjector(Provider<SpinnerLoading> spinnerLoadingProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ChatPresenter> presenterProvider) {
    this.spinnerLoadingProvider = spinnerLoadingProvider;
    this.navigatorProvider = navigatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<SpinnerLoading> spinnerLoadingProvider, Provider<Navigator> navigatorProvider,
      Provider<ChatPresenter> presenterProvider) {
    return new ChatActivity_MembersInjector(spinnerLoadingProvider, navigatorProvider, presenterProvider);
  }

  /**
   * Each call pulls one value from each provider; a provider left null at construction surfaces
   * here as a NullPointerException rather than in the constructor.
   */
  @Override
  public void injectMembers(ChatActivity instance) {
    BaseActivity_MembersInjector.injectSpinnerLoading(instance, spinnerLoadingProvider.get());
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and independent of the providers, it assigns the non-private presenter field with no
   * null check, so a null argument is stored as is.
   */
  public static void injectPresenter(ChatActivity instance, ChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
