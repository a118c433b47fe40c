/*
 * Yields the socket timeout that NetworkModule.provideSocketTimeout computes from the Application.
 * Because the module returns a primitive int, there is no null check, and provideInstance boxes
 * the value into the Integer that Factory requires.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideSocketTimeoutFactory implements Factory<Integer> {
  private final NetworkModule module;

  private final Provider<Application> contextProvider;

  public NetworkModule_ProvideSocketTimeoutFactory(NetworkModule module,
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
    // The int result is autoboxed unchanged; a module return of 60 comes back as Integer 60.
    return proxyProvideSocketTimeout(module, contextProvider.get());
  }

  public static NetworkModule_ProvideSocketTimeoutFactory create(NetworkModule module,
      Provider<Application> contextProvider) {
    return new NetworkModule_ProvideSocketTimeoutFactory(module, contextProvider);
  }

  public static int proxyProvideSocketTimeout(NetworkModule instance, Application context) {
    // The primitive int return cannot be null, so no checkNotNull is needed here.
    return instance.provideSocketTimeout(context);
  }
}
