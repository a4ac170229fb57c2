package com.zalnevan.fragments.di;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * HttpLoggingInterceptor is the type the OkHttp client factory takes as loggingInterceptor. Nothing is
 * stored between calls.
 */
public final class NetworkModule_ProvideLoggingInterceptorFactory implements Provider {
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
   * <p>@return instance of {@link HttpLoggingInterceptor}
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    HttpLoggingInterceptor interceptor = instance.provideLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }
}
