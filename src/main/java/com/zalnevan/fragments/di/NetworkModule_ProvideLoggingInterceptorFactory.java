package com.zalnevan.fragments.di;

import og.b_2;

import qc.a_2;

import rg.e_2;

/**
 * b_2 here is og.b_2, the type the OkHttp client factory takes as loggingInterceptor. Nothing is
 * stored between calls.
 */
public final class NetworkModule_ProvideLoggingInterceptorFactory implements a_2 {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module);
  }

  /**
   * Creates the OkHttpClient logging interceptor.
   *
   * <p>@return instance of {@link b_2}
   */
  public static b_2 provideLoggingInterceptor(NetworkModule instance) {
    b_2 interceptor = instance.provideLoggingInterceptor();
    e_2.y(interceptor);
    return interceptor;
  }

  @Override
  public b_2 get() {
    return provideLoggingInterceptor(module);
  }
}
