/*
 * Produces the DiskDataStore by resolving a Context from contextProvider and handing it to
 * AppModule.provideDiskDataStore, and rejects a null result. Calls go from get to provideInstance
 * to proxyProvideDiskDataStore.
 */
package com.telvanex.kidswatch360.injector.module;

import android.content.Context;

import com.telvanex.kidswatch360.data.disk.DiskDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDiskDataStoreFactory implements Factory<DiskDataStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDiskDataStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskDataStore get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * Static so that callers holding only a module and a provider can get an instance without
   * building the factory.
   */
  public static DiskDataStore provideInstance(AppModule module, Provider<Context> contextProvider) {
    return proxyProvideDiskDataStore(module, contextProvider.get());
  }

  public static AppModule_ProvideDiskDataStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDiskDataStoreFactory(module, contextProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with this message when the module returns null, so
   * consumers never receive null.
   */
  public static DiskDataStore proxyProvideDiskDataStore(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDiskDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
