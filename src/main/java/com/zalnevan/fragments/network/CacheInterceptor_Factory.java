/*
 * Builds CacheInterceptor objects on demand for a Provider-based injection graph, keeping only the
 * provider of the KClass argument.
 */
package com.zalnevan.fragments.network;

import kotlin.reflect.KClass;

import javax.inject.Provider;

public final class CacheInterceptor_Factory implements Provider<CacheInterceptor> {
  private final Provider<KClass<?>> classTypeProvider;

  public CacheInterceptor_Factory(Provider<KClass<?>> classTypeProvider) {
    this.classTypeProvider = classTypeProvider;
  }

  @Override
  public CacheInterceptor get() {
    // The KClass is read from the provider on every call, so each result gets whatever that
    // provider returns at that moment.
    return newInstance(classTypeProvider.get());
  }

  public static CacheInterceptor_Factory create(Provider<KClass<?>> classTypeProvider) {
    return new CacheInterceptor_Factory(classTypeProvider);
  }

  public static CacheInterceptor newInstance(KClass<?> classType) {
    return new CacheInterceptor(classType);
  }
}
