package com.zalnevan.fragments.di;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * This is another Moshi source, besides the two MoshiModule factories. Which one a consumer
 * receives depends on the provider it is wired with.
 */
public final class NetworkModule_ProvidesMoshiFactory implements Provider {
  private final NetworkModule module;

  public NetworkModule_ProvidesMoshiFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvidesMoshiFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesMoshiFactory(module);
  }

  /**
   * Provides {@link Moshi}
   *
   * <p>@return instance of {@link Moshi}
   */
  public static Moshi providesMoshi(NetworkModule instance) {
    Moshi moshi = instance.providesMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }

  @Override
  public Moshi get() {
    return providesMoshi(module);
  }
}
