package com.zalnevan.fragments.di;

import android.content.Context;

import qc.a_2;

import rg.e_2;

/**
 * The type is written in full as o3.a_2 because a plain a_2 in this file names the qc.a_2 import.
 */
public final class NetworkModule_ProvideChuckInterceptorFactory implements a_2 {
  private final NetworkModule module;

  private final a_2<Context> contextProvider;

  public NetworkModule_ProvideChuckInterceptorFactory(NetworkModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideChuckInterceptorFactory create(NetworkModule module,
      a_2<Context> contextProvider) {
    return new NetworkModule_ProvideChuckInterceptorFactory(module, contextProvider);
  }

  /**
   * Creates ChuckInterceptor.
   *
   * <p>@param context application context {@link Context}
   *
   * @return instance of {@link o3.a_2}
   */
  public static o3.a_2 provideChuckInterceptor(NetworkModule instance, Context context
      ) {
    o3.a_2 interceptor = instance.provideChuckInterceptor(context);
    e_2.y(interceptor);
    return interceptor;
  }

  @Override
  public o3.a_2 get() {
    // A Context is taken from contextProvider on every call, before the module builds the
    // interceptor.
    return provideChuckInterceptor(module, contextProvider.get());
  }
}
