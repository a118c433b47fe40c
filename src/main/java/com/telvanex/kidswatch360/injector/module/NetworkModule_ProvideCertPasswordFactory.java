/*
 * Obtains the cert password as a String from NetworkModule.provideCertPassword, using the
 * Application read from contextProvider. Reading is deferred to get, and each get calls the module
 * once with no caching.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideCertPasswordFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Application> contextProvider;

  public NetworkModule_ProvideCertPasswordFactory(NetworkModule module,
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
    // The context is resolved here, on every call, so a failure in the Application provider stops
    // the call before provideCertPassword runs.
    return proxyProvideCertPassword(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCertPasswordFactory create(NetworkModule module,
      Provider<Application> contextProvider) {
    return new NetworkModule_ProvideCertPasswordFactory(module, contextProvider);
  }

  public static String proxyProvideCertPassword(NetworkModule instance, Application context) {
    // A null password from the module raises a NullPointerException with this message, so
    // consumers of this String never see null.
    return Preconditions.checkNotNull(instance.provideCertPassword(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
