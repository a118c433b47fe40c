/*
 * Supplies the SpinnerLoading instance by asking AppModule for it and rejecting a null result.
 * Whether callers build the factory with the constructor or with create, get runs provideInstance,
 * which runs proxyProvideSpinnerLoading, so every path ends in the same module call.
 */
package com.telvanex.kidswatch360.injector.module;

import com.telvanex.kidswatch360.presentation.common.spinner.SpinnerLoading;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSpinnerLoadingFactory implements Factory<SpinnerLoading> {
  private final AppModule module;

  public AppModule_ProvideSpinnerLoadingFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SpinnerLoading get() {
    return provideInstance(module);
  }

  public static SpinnerLoading provideInstance(AppModule module) {
    return proxyProvideSpinnerLoading(module);
  }

  public static AppModule_ProvideSpinnerLoadingFactory create(AppModule module) {
    return new AppModule_ProvideSpinnerLoadingFactory(module);
  }

  public static SpinnerLoading proxyProvideSpinnerLoading(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message when provideSpinnerLoading
    // returns null, so get never hands null to a consumer.
    return Preconditions.checkNotNull(instance.provideSpinnerLoading(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
