/*
 * Builds PayslipsRepository objects from a WebService for a Provider-based injection graph. get()
 * asks webServiceProvider for a service on each call and passes it to newInstance, the same static
 * constructor path that factories made by create and direct callers use.
 */
package com.zalnevan.fragments.payslips;

import javax.inject.Provider;
import com.ixtetia.networking.WebService;


public final class PayslipsRepository_Factory implements Provider<PayslipsRepository> {
  private final Provider<WebService> webServiceProvider;

  public PayslipsRepository_Factory(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public PayslipsRepository get() {
    return newInstance(webServiceProvider.get());
  }

  public static PayslipsRepository_Factory create(Provider<WebService> webServiceProvider) {
    return new PayslipsRepository_Factory(webServiceProvider);
  }

  public static PayslipsRepository newInstance(WebService webService) {
    return new PayslipsRepository(webService);
  }
}
