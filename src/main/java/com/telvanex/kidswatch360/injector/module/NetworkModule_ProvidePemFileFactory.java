/*
 * Obtains the PEM file name as a String from NetworkModule.providePemFile, given the Application
 * read from contextProvider. The read happens on each get, not at construction, and the module is
 * called once per get.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidePemFileFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Application> contextProvider;

  public NetworkModule_ProvidePemFileFactory(NetworkModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider);
  }

  public static String provideInstance(NetworkModule module,
      Provider<Application> contextProvider) {
    // The Application is resolved first; if its provider fails, providePemFile is never invoked.
    return proxyProvidePemFile(module, contextProvider.get());
  }

  public static NetworkModule_ProvidePemFileFactory create(NetworkModule module,
      Provider<Application> contextProvider) {
    return new NetworkModule_ProvidePemFileFactory(module, contextProvider);
  }

  public static String proxyProvidePemFile(NetworkModule instance, Application context) {
    // checkNotNull turns a null PEM file name into a NullPointerException with this message rather
    // than passing it on.
    return Preconditions.checkNotNull(instance.providePemFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
