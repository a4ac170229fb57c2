package com.zalnevan.fragments.network;

import bg.y_2;

import qc.a_2;

/**
 * Each get() reads okHttpClientProvider again and builds a new CacheManager around that y_2.
 */
public final class CacheManager_Factory implements a_2<CacheManager> {
  private final a_2<y_2> okHttpClientProvider;

  public CacheManager_Factory(a_2<y_2> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CacheManager get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static CacheManager_Factory create(a_2<y_2> okHttpClientProvider) {
    return new CacheManager_Factory(okHttpClientProvider);
  }

  public static CacheManager newInstance(y_2 okHttpClient) {
    return new CacheManager(okHttpClient);
  }
}
