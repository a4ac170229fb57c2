package com.zalnevan.fragments.di;

import bg.y_2;

import dh.a0_2;

import ka.b0_2;

import qc.a_2;

import rg.e_2;

/**
 * Three factories in this package return b0_2. The one wired into moshiProvider decides which
 * Moshi this Retrofit is built with.
 */
public final class NetworkModule_ProvideRetrofitFactory implements a_2 {
  private final NetworkModule module;

  private final a_2<y_2> okHttpClientProvider;

  private final a_2<b0_2> moshiProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      a_2<y_2> okHttpClientProvider,
      a_2<b0_2> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      a_2<y_2> okHttpClientProvider,
      a_2<b0_2> moshiProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, moshiProvider);
  }

  /**
   * Provides retrofit client.
   *
   * <p>@param okHttpClient {@link y_2}
   *
   * <p>@return instance of {@link a0_2}
   */
  public static a0_2 provideRetrofit(NetworkModule instance, y_2 okHttpClient,
      b0_2 moshi) {
    a0_2 retrofit = instance.provideRetrofit(okHttpClient, moshi);
    e_2.y(retrofit);
    return retrofit;
  }

  @Override
  public a0_2 get() {
    // Each get() resolves a client and a Moshi, then calls the module again with them.
    return provideRetrofit(module, okHttpClientProvider.get(), moshiProvider.get());
  }
}
