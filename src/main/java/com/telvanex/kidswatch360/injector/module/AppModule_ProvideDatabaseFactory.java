/*
 * Hands out the TelvanexDatabase by resolving a Context from contextProvider and passing it to
 * AppModule.provideDatabase, rejecting null. create builds the factory from a module and a
 * provider, get calls the static provideInstance, and that calls the checked proxy.
 */
package com.telvanex.kidswatch360.injector.module;

import android.content.Context;

import com.telvanex.kidswatch360.data.disk.database.TelvanexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<TelvanexDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelvanexDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static TelvanexDatabase provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvideDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(module, contextProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException here instead of reaching the
   * consumer.
   */
  public static TelvanexDatabase proxyProvideDatabase(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
