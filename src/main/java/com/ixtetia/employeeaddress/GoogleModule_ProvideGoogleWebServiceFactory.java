/*
 * Exposes GoogleModule.provideGoogleWebService as a Provider: the factory keeps the module it was
 * created with, and each get calls that method on it, rejecting a null result through
 * checkNotNullFromProvides with NullPointerException. Whether repeated calls return the same
 * service depends on the module method.
 */
package com.ixtetia.employeeaddress;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleModule_ProvideGoogleWebServiceFactory implements Provider<GoogleWebService> {
  private final GoogleModule module;

  public GoogleModule_ProvideGoogleWebServiceFactory(GoogleModule module) {
    this.module = module;
  }

  @Override
  public GoogleWebService get() {
    return provideGoogleWebService(module);
  }

  public static GoogleModule_ProvideGoogleWebServiceFactory create(GoogleModule module) {
    return new GoogleModule_ProvideGoogleWebServiceFactory(module);
  }

  public static GoogleWebService provideGoogleWebService(GoogleModule instance) {
    GoogleWebService service = instance.provideGoogleWebService();
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
