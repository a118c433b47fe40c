/*
 * Turns a Retrofit instance into an APIService by passing it to NetworkModule.provideApiService.
 * The Retrofit provider is only stored at construction and is read when get runs. Each get reads
 * it once and calls the module once, because this class keeps no cached result.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.data.api.services.APIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiServiceFactory implements Factory<APIService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static APIService provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // retrofitProvider.get() is evaluated before the module method, so if building the Retrofit
    // throws, provideApiService is never reached.
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static APIService proxyProvideApiService(NetworkModule instance, Retrofit retrofit) {
    // A null APIService from the module becomes a NullPointerException carrying this message, not
    // a null passed on to repositories.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
