package com.zalnevan.fragments.di;

import com.zalnevan.fragments.network.CacheInterceptor;

import qc.a_2;

import rg.e_2;

/**
 * Each get() asks NetworkModule for an interceptor anew. This class holds no CacheInterceptor of
 * its own.
 */
public final class NetworkModule_ProvideCacheInterceptorFactory implements a_2 {
  private final NetworkModule module;

  public NetworkModule_ProvideCacheInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideCacheInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCacheInterceptorFactory(module);
  }

  public static CacheInterceptor provideCacheInterceptor(NetworkModule instance) {
    CacheInterceptor interceptor = instance.provideCacheInterceptor();
    e_2.y(interceptor);
    return interceptor;
  }

  @Override
  public CacheInterceptor get() {
    return provideCacheInterceptor(module);
  }
}
