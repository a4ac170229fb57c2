package com.zalnevan.fragments.payslips;

import com.ixtetia.networking.WebService;

import qc.a_2;

/**
 * Every get() fetches the WebService again and wraps it in a new PayslipsRepository.
 */
public final class PayslipsRepository_Factory implements a_2<PayslipsRepository> {
  private final a_2<WebService> webServiceProvider;

  public PayslipsRepository_Factory(a_2<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public PayslipsRepository get() {
    return newInstance(webServiceProvider.get());
  }

  public static PayslipsRepository_Factory create(a_2<WebService> webServiceProvider) {
    return new PayslipsRepository_Factory(webServiceProvider);
  }

  public static PayslipsRepository newInstance(WebService webService) {
    return new PayslipsRepository(webService);
  }
}
