/*
 * Builds the Retrofit instance from an OkHttpClient by calling NetworkModule's
 * provideRetrofitClient$app_proRelease. By type, it sits between the OkHttpClient factory and
 * NetworkModule_ProvideApiServiceFactory: it consumes an OkHttpClient and yields the Retrofit that
 * the API service factory takes. Each get reads the client provider once and calls the module
 * once.
 */
package com.telvanex.kidswatch360.injector.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitClient$app_proReleaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitClient$app_proReleaseFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    // The client is fetched before the module call, so any failure while building the OkHttpClient
    // surfaces here, ahead of Retrofit construction.
    return proxyProvideRetrofitClient$app_proRelease(module, clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitClient$app_proReleaseFactory create(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitClient$app_proReleaseFactory(module, clientProvider);
  }

  public static Retrofit proxyProvideRetrofitClient$app_proRelease(NetworkModule instance,
      OkHttpClient client) {
    // A null Retrofit from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofitClient$app_proRelease(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
