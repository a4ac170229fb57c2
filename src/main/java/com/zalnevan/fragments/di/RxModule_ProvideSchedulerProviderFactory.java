/*
 * Supplies the BaseSchedulerProvider from RxModule as an injectable Provider. get() routes through
 * the static provideSchedulerProvider, which asks the module each time. It throws a
 * NullPointerException via Preconditions.checkNotNullFromProvides if the module returns null. This
 * class keeps no scheduler provider of its own.
 */
package com.zalnevan.fragments.di;

import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RxModule_ProvideSchedulerProviderFactory implements Provider {
  private final RxModule module;

  public RxModule_ProvideSchedulerProviderFactory(RxModule module) {
    this.module = module;
  }

  public static RxModule_ProvideSchedulerProviderFactory create(RxModule module) {
    return new RxModule_ProvideSchedulerProviderFactory(module);
  }

  /**
   * Provides scheduler provider.
   *
   * <p>@return instance of {@link BaseSchedulerProvider}
   */
  public static BaseSchedulerProvider provideSchedulerProvider(RxModule instance) {
    BaseSchedulerProvider provider = instance.provideSchedulerProvider();
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }

  @Override
  public BaseSchedulerProvider get() {
    return provideSchedulerProvider(module);
  }
}
