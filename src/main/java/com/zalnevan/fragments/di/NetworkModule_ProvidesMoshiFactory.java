package com.zalnevan.fragments.di;

import ka.b0_2;

import qc.a_2;

import rg.e_2;

/**
 * This is another b0_2 source, besides the two MoshiModule factories. Which one a consumer
 * receives depends on the provider it is wired with.
 */
public final class NetworkModule_ProvidesMoshiFactory implements a_2 {
  private final NetworkModule module;

  public NetworkModule_ProvidesMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvidesMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesMoshiFactory(module);
  }

  /**
   * Provides {@link b0_2}
   *
   * <p>@return instance of {@link b0_2}
   */
  public static b0_2 providesMoshi(NetworkModule instance) {
    b0_2 moshi = instance.providesMoshi();
    e_2.y(moshi);
    return moshi;
  }

  @Override
  public b0_2 get() {
    return providesMoshi(module);
  }
}
