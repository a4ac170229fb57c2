package com.zalnevan.fragments.di;

import android.content.Context;

import bg.y_2;

import com.ixtetia.networking.NetworkInterceptor;
import com.zalnevan.fragments.network.CacheInterceptor;

import og.b_2;

import qc.a_2;

import rg.e_2;

/**
 * This factory feeds four interceptors and a Context to the module. Every get() resolves all five
 * afresh from their providers.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements a_2 {
  private final NetworkModule module;

  private final a_2<NetworkInterceptor> networkInterceptorProvider;

  private final a_2<b_2> loggingInterceptorProvider;

  /**
   * The type is fully qualified because a plain a_2 here is the qc.a_2 import.
   */
  private final a_2<o3.a_2> chuckInterceptorProvider;

  private final a_2<CacheInterceptor> cacheInterceptorProvider;

  private final a_2<Context> contextProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      a_2<NetworkInterceptor> networkInterceptorProvider,
      a_2<b_2> loggingInterceptorProvider,
      a_2<o3.a_2> chuckInterceptorProvider,
      a_2<CacheInterceptor> cacheInterceptorProvider, a_2<Context> contextProvider) {
    this.module = module;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      a_2<NetworkInterceptor> networkInterceptorProvider,
      a_2<b_2> loggingInterceptorProvider,
      a_2<o3.a_2> chuckInterceptorProvider,
      a_2<CacheInterceptor> cacheInterceptorProvider, a_2<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, networkInterceptorProvider, loggingInterceptorProvider, chuckInterceptorProvider, cacheInterceptorProvider, contextProvider);
  }

  /**
   * Creates OkHttpClient.
   *
   * <p>@param networkInterceptor {@link NetworkInterceptor}
   *
   * @return instance of {@link y_2}
   */
  public static y_2 provideOkHttpClient(NetworkModule instance,
      NetworkInterceptor networkInterceptor, b_2 loggingInterceptor,
      o3.a_2 chuckInterceptor, CacheInterceptor cacheInterceptor, Context context) {
    y_2 client = instance.provideOkHttpClient(networkInterceptor, loggingInterceptor, chuckInterceptor, cacheInterceptor, context);
    e_2.y(client);
    return client;
  }

  @Override
  public y_2 get() {
    // The arguments resolve left to right, so the network interceptor provider runs first and the
    // Context provider runs last. A reordering fails to compile because every parameter type
    // differs.
    return provideOkHttpClient(module, networkInterceptorProvider.get(), loggingInterceptorProvider.get(), chuckInterceptorProvider.get(), cacheInterceptorProvider.get(), contextProvider.get());
  }
}
