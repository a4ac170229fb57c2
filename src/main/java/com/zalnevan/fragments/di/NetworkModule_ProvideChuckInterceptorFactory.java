/*
 * Supplies the ChuckInterceptor that NetworkModule builds from an Android Context, one of the
 * inputs NetworkModule_ProvideOkHttpClientFactory forwards when building the OkHttp client. Each
 * get() resolves a Context from contextProvider and hands it, with the stored module, to the
 * static provideChuckInterceptor.
 */
package com.zalnevan.fragments.di;

import com.readystatesoftware.chuck.ChuckInterceptor;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideChuckInterceptorFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideChuckInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideChuckInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideChuckInterceptorFactory(module, contextProvider);
  }

  /**
   * Creates ChuckInterceptor.
   *
   * <p>@param context application context {@link Context}
   *
   * @return instance of {@link ChuckInterceptor}
   */
  public static ChuckInterceptor provideChuckInterceptor(NetworkModule instance, Context context
      ) {
    // A null return from the module is rejected on the next line with a NullPointerException, so
    // callers of this method never receive a null interceptor.
    ChuckInterceptor interceptor = instance.provideChuckInterceptor(context);
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public ChuckInterceptor get() {
    return provideChuckInterceptor(module, contextProvider.get());
  }
}
