/*
 * Builds CacheManager objects around an OkHttpClient for a Provider-based injection graph. create
 * wraps a given provider in a new factory, and newInstance is the static constructor path used
 * both by get() and by callers that already hold a client.
 */
package com.zalnevan.fragments.network;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Each get() reads okHttpClientProvider again and builds a new CacheManager around that OkHttpClient.
 */
public final class CacheManager_Factory implements Provider<CacheManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CacheManager_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CacheManager get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static CacheManager_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new CacheManager_Factory(okHttpClientProvider);
  }

  public static CacheManager newInstance(OkHttpClient okHttpClient) {
    return new CacheManager(okHttpClient);
  }
}
