/*
 * Supplies Fetch from AppModule.provideFetch, with get() delegating to a static method that throws
 * NullPointerException on a null result; no Fetch is held here.
 */
package com.ixtetia;

import com.tonyodev.fetch2.Fetch;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideFetchFactory implements Provider<Fetch> {
  private final AppModule module;

  public AppModule_ProvideFetchFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Fetch get() {
    return provideFetch(module);
  }

  public static AppModule_ProvideFetchFactory create(AppModule module) {
    return new AppModule_ProvideFetchFactory(module);
  }

  public static Fetch provideFetch(AppModule instance) {
    Fetch fetch = instance.provideFetch();
    Preconditions.checkNotNull(fetch);
    return fetch;
  }
}
