package com.zalnevan.fragments.di;

import com.ixtetia.networking.WebService;

import retrofit2.Retrofit;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Each get() pulls an Retrofit from retrofitProvider and passes it to the module. No WebService is
 * kept between calls.
 */
public final class NetworkModule_ProvideWebServiceFactory implements Provider {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWebServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NetworkModule_ProvideWebServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWebServiceFactory(module, retrofitProvider);
  }

  /**
   * Provides web service.
   *
   * <p>@param retrofit retrofit client {@link Retrofit}
   *
   * <p>@return instance of {@link WebService}
   */
  public static WebService provideWebService(NetworkModule instance,
      Retrofit retrofit) {
    WebService service = instance.provideWebService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public WebService get() {
    // The Retrofit value is resolved before the module runs, so any failure there surfaces before
    // a service is built.
    return provideWebService(module, retrofitProvider.get());
  }
}
