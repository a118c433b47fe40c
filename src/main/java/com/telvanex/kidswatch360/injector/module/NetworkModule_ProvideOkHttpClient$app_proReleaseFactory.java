/*
 * Assembles the OkHttpClient from four inputs: an SSLHandler, an HttpLoggingInterceptor and two
 * Integer timeouts, each from its own provider. It passes them to NetworkModule's
 * provideOkHttpClient$app_proRelease. The providers are held unread until get runs, so each get
 * pulls values from all four and calls the module once. The socket and connection timeouts share
 * the type Provider<Integer>, so only their position in the constructor and in create tells them
 * apart.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.utils.SSLHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClient$app_proReleaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SSLHandler> sslHandlerProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Integer> socketTimeoutProvider;

  private final Provider<Integer> connectionTimeoutProvider;

  /**
   * The socket timeout provider comes before the connection timeout provider. Both are
   * Provider<Integer>, so swapping them still compiles but exchanges the two timeouts.
   */
  public NetworkModule_ProvideOkHttpClient$app_proReleaseFactory(NetworkModule module,
      Provider<SSLHandler> sslHandlerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Integer> socketTimeoutProvider, Provider<Integer> connectionTimeoutProvider) {
    this.module = module;
    this.sslHandlerProvider = sslHandlerProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.socketTimeoutProvider = socketTimeoutProvider;
    this.connectionTimeoutProvider = connectionTimeoutProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, sslHandlerProvider, loggingInterceptorProvider, socketTimeoutProvider, connectionTimeoutProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<SSLHandler> sslHandlerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Integer> socketTimeoutProvider, Provider<Integer> connectionTimeoutProvider) {
    // Java evaluates these four get calls left to right: SSL handler, interceptor, socket timeout,
    // then connection timeout. If one throws, the later ones and the module method are skipped.
    // Both Integers are unboxed to int when passed, so a null from either timeout provider throws
    // NullPointerException before the module runs.
    return proxyProvideOkHttpClient$app_proRelease(module, sslHandlerProvider.get(), loggingInterceptorProvider.get(), socketTimeoutProvider.get(), connectionTimeoutProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$app_proReleaseFactory create(
      NetworkModule module, Provider<SSLHandler> sslHandlerProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Integer> socketTimeoutProvider, Provider<Integer> connectionTimeoutProvider) {
    return new NetworkModule_ProvideOkHttpClient$app_proReleaseFactory(module, sslHandlerProvider, loggingInterceptorProvider, socketTimeoutProvider, connectionTimeoutProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient$app_proRelease(NetworkModule instance,
      SSLHandler sslHandler, HttpLoggingInterceptor loggingInterceptor, int socketTimeout,
      int connectionTimeout) {
    // A null client from the module is turned into a NullPointerException with this message, so
    // Retrofit construction never receives null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient$app_proRelease(sslHandler, loggingInterceptor, socketTimeout, connectionTimeout), "Cannot return null from a non-@Nullable @Provides method");
  }
}
