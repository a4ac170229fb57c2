package com.zalnevan.fragments.di;

import com.ixtetia.networking.WebService;

import dh.a0_2;

import qc.a_2;

import rg.e_2;

/**
 * Each get() pulls an a0_2 from retrofitProvider and passes it to the module. No WebService is
 * kept between calls.
 */
public final class NetworkModule_ProvideWebServiceFactory implements a_2 {
  private final NetworkModule module;

  private final a_2<a0_2> retrofitProvider;

  public NetworkModule_ProvideWebServiceFactory(NetworkModule module,
      a_2<a0_2> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideWebServiceFactory create(NetworkModule module,
      a_2<a0_2> retrofitProvider) {
    return new NetworkModule_ProvideWebServiceFactory(module, retrofitProvider);
  }

  /**
   * Provides web service.
   *
   * <p>@param retrofit retrofit client {@link a0_2}
   *
   * <p>@return instance of {@link WebService}
   */
  public static WebService provideWebService(NetworkModule instance,
      a0_2 retrofit) {
    WebService service = instance.provideWebService(retrofit);
    e_2.y(service);
    return service;
  }

  @Override
  public WebService get() {
    // The Retrofit value is resolved before the module runs, so any failure there surfaces before
    // a service is built.
    return provideWebService(module, retrofitProvider.get());
  }
}
