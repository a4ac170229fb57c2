/*
 * Builds the OkHttpClient by passing four interceptors and a Context to
 * NetworkModule.provideOkHttpClient. Each dependency comes from its own Provider, stored at
 * construction. get() resolves all five and calls the static provideOkHttpClient, which returns
 * the module's client after Preconditions.checkNotNullFromProvides rejects null with a
 * NullPointerException. NetworkModule_ProvideRetrofitFactory takes an OkHttpClient through its
 * okHttpClientProvider, so when wired to it this provider sits between the interceptor factories
 * and Retrofit.
 */
package com.zalnevan.fragments.di;

import com.readystatesoftware.chuck.ChuckInterceptor;

import android.content.Context;

import okhttp3.OkHttpClient;

import com.ixtetia.networking.NetworkInterceptor;
import com.zalnevan.fragments.network.CacheInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  private final NetworkModule module;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<ChuckInterceptor> chuckInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the five providers; none of them is called until get().
   */
  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<NetworkInterceptor> networkInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<NetworkInterceptor> networkInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<ChuckInterceptor> chuckInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, networkInterceptorProvider, loggingInterceptorProvider, chuckInterceptorProvider, cacheInterceptorProvider, contextProvider);
  }

  /**
   * Creates OkHttpClient.
   *
   * <p>@param networkInterceptor {@link NetworkInterceptor}
   *
   * @return instance of {@link OkHttpClient}
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      NetworkInterceptor networkInterceptor, HttpLoggingInterceptor loggingInterceptor,
      ChuckInterceptor chuckInterceptor, CacheInterceptor cacheInterceptor, Context context) {
    // The module decides which interceptors the client uses and in what order. This method only
    // forwards them and checks the result for null, nothing more.
    OkHttpClient client = instance.provideOkHttpClient(networkInterceptor, loggingInterceptor, chuckInterceptor, cacheInterceptor, context);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  /**
   * Arguments are evaluated left to right: the network, logging, Chuck and cache interceptors,
   * then the Context. A throwing provider stops this sequence before the module is called, so no
   * client is built from a partial set.
   */
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, networkInterceptorProvider.get(), loggingInterceptorProvider.get(), chuckInterceptorProvider.get(), cacheInterceptorProvider.get(), contextProvider.get());
  }
}
