package com.zalnevan.fragments.network;

import nd.d;

import qc.a_2;

/**
 * Each get() asks classTypeProvider for a value again and returns a new CacheInterceptor, so no
 * instance is shared between calls.
 */
public final class CacheInterceptor_Factory implements a_2<CacheInterceptor> {
  private final a_2<d<?>> classTypeProvider;

  public CacheInterceptor_Factory(a_2<d<?>> classTypeProvider) {
    this.classTypeProvider = classTypeProvider;
  }

  @Override
  public CacheInterceptor get() {
    return newInstance(classTypeProvider.get());
  }

  public static CacheInterceptor_Factory create(a_2<d<?>> classTypeProvider) {
    return new CacheInterceptor_Factory(classTypeProvider);
  }

  public static CacheInterceptor newInstance(d<?> classType) {
    return new CacheInterceptor(classType);
  }
}
