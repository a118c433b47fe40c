/*
 * Produces the SSLHandler from the Application and three Strings, namely the PEM file name, the
 * cert file name and the cert password. It calls NetworkModule's provideSSLHandler$app_proRelease
 * with them. The three string inputs all have the type Provider<String>, so they are told apart
 * only by parameter position. Each get reads all four providers and calls the module once, and
 * nothing is cached here.
 */
package com.telvanex.kidswatch360.injector.module;

import android.app.Application;

import com.telvanex.kidswatch360.data.api.utils.SSLHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSSLHandler$app_proReleaseFactory implements Factory<SSLHandler> {
  private final NetworkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<String> pemFileProvider;

  private final Provider<String> certFileProvider;

  private final Provider<String> certPasswordProvider;

  /**
   * The order of the string providers must be PEM file, cert file, then password. All three are
   * Provider<String>, so a swap would compile and hand the module the wrong values.
   */
  public NetworkModule_ProvideSSLHandler$app_proReleaseFactory(NetworkModule module,
      Provider<Application> contextProvider, Provider<String> pemFileProvider,
      Provider<String> certFileProvider, Provider<String> certPasswordProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pemFileProvider = pemFileProvider;
    this.certFileProvider = certFileProvider;
    this.certPasswordProvider = certPasswordProvider;
  }

  @Override
  public SSLHandler get() {
    return provideInstance(module, contextProvider, pemFileProvider, certFileProvider, certPasswordProvider);
  }

  public static SSLHandler provideInstance(NetworkModule module,
      Provider<Application> contextProvider, Provider<String> pemFileProvider,
      Provider<String> certFileProvider, Provider<String> certPasswordProvider) {
    // Providers are read left to right: context, PEM file, cert file, password. Any exception
    // stops the sequence before the module is called.
    return proxyProvideSSLHandler$app_proRelease(module, contextProvider.get(), pemFileProvider.get(), certFileProvider.get(), certPasswordProvider.get());
  }

  public static NetworkModule_ProvideSSLHandler$app_proReleaseFactory create(NetworkModule module,
      Provider<Application> contextProvider, Provider<String> pemFileProvider,
      Provider<String> certFileProvider, Provider<String> certPasswordProvider) {
    return new NetworkModule_ProvideSSLHandler$app_proReleaseFactory(module, contextProvider, pemFileProvider, certFileProvider, certPasswordProvider);
  }

  public static SSLHandler proxyProvideSSLHandler$app_proRelease(NetworkModule instance,
      Application context, String pemFileName, String certFileName, String certPassword) {
    // A null handler from the module becomes a NullPointerException with this message, so the
    // OkHttpClient factory never receives null.
    return Preconditions.checkNotNull(instance.provideSSLHandler$app_proRelease(context, pemFileName, certFileName, certPassword), "Cannot return null from a non-@Nullable @Provides method");
  }
}
