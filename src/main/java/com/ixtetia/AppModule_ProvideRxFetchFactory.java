/*
 * Dagger provider for RxFetch that keeps the AppModule and, on every get(), calls provideRxFetch
 * on it through the static helper, caching nothing.
 */
package com.ixtetia;

import com.tonyodev.fetch2rx.RxFetch;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * The module is its only dependency, and each get() calls provideRxFetch on it anew.
 */
public final class AppModule_ProvideRxFetchFactory implements Provider<RxFetch> {
  private final AppModule module;

  public AppModule_ProvideRxFetchFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxFetch get() {
    return provideRxFetch(module);
  }

  public static AppModule_ProvideRxFetchFactory create(AppModule module) {
    return new AppModule_ProvideRxFetchFactory(module);
  }

  public static RxFetch provideRxFetch(AppModule instance) {
    RxFetch fetch = instance.provideRxFetch();
    // Throws a NullPointerException if the module returns null, so get() never hands out null.
    Preconditions.checkNotNull(fetch);
    return fetch;
  }
}
