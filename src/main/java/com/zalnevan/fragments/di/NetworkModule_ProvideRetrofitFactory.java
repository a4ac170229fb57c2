package com.zalnevan.fragments.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Three factories in this package return Moshi. The one wired into moshiProvider decides which
 * Moshi this Retrofit is built with.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Provider {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, moshiProvider);
  }

  /**
   * Provides retrofit client.
   *
   * <p>@param okHttpClient {@link OkHttpClient}
   *
   * <p>@return instance of {@link Retrofit}
   */
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Moshi moshi) {
    Retrofit retrofit = instance.provideRetrofit(okHttpClient, moshi);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Each get() resolves a client and a Moshi, then calls the module again with them.
    return provideRetrofit(module, okHttpClientProvider.get(), moshiProvider.get());
  }
}
