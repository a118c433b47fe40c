/*
 * Obtains the cert file name as a String from NetworkModule.provideCertFile, given the Application
 * taken from contextProvider. The provider is read only when get runs, never at construction, and
 * a null return is rejected.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCertFileFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Application> contextProvider;

  public NetworkModule_ProvideCertFileFactory(NetworkModule module,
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
    // The Application is fetched from its provider on each call and passed straight to the module.
    // This class stores neither it nor the returned string.
    return proxyProvideCertFile(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCertFileFactory create(NetworkModule module,
      Provider<Application> contextProvider) {
    return new NetworkModule_ProvideCertFileFactory(module, contextProvider);
  }

  public static String proxyProvideCertFile(NetworkModule instance, Application context) {
    // If provideCertFile returns null, checkNotNull throws a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideCertFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
