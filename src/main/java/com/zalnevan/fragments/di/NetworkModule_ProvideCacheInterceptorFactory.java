/*
 * Supplies the CacheInterceptor built by NetworkModule, one of the interceptors that
 * NetworkModule_ProvideOkHttpClientFactory passes into the OkHttp client. get() delegates to the
 * static provideCacheInterceptor, which needs no input besides the module. It throws a
 * NullPointerException via Preconditions.checkNotNullFromProvides if the module returns null.
 */
package com.zalnevan.fragments.di;

import com.zalnevan.fragments.network.CacheInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCacheInterceptorFactory implements Provider {
  private final NetworkModule module;

  public NetworkModule_ProvideCacheInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideCacheInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCacheInterceptorFactory(module);
  }

  public static CacheInterceptor provideCacheInterceptor(NetworkModule instance) {
    CacheInterceptor interceptor = instance.provideCacheInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public CacheInterceptor get() {
    return provideCacheInterceptor(module);
  }
}
