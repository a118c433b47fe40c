/*
 * Yields the connection timeout that NetworkModule.provideConnectionTimeout computes from the
 * Application. The module returns a primitive int, so this file has no null check, unlike the
 * String factories. provideInstance boxes that int into the Integer the Factory type requires.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideConnectionTimeoutFactory implements Factory<Integer> {
  private final NetworkModule module;

  private final Provider<Application> contextProvider;

  public NetworkModule_ProvideConnectionTimeoutFactory(NetworkModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    return provideInstance(module, contextProvider);
  }

  public static Integer provideInstance(NetworkModule module,
      Provider<Application> contextProvider) {
    // The int from proxyProvideConnectionTimeout is autoboxed here without change; a module return
    // of 30 comes back as Integer 30.
    return proxyProvideConnectionTimeout(module, contextProvider.get());
  }

  public static NetworkModule_ProvideConnectionTimeoutFactory create(NetworkModule module,
      Provider<Application> contextProvider) {
    return new NetworkModule_ProvideConnectionTimeoutFactory(module, contextProvider);
  }

  public static int proxyProvideConnectionTimeout(NetworkModule instance, Application context) {
    // No checkNotNull is needed, since a primitive int cannot be null.
    return instance.provideConnectionTimeout(context);
  }
}
