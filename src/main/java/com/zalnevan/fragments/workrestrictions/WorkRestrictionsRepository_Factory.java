/*
 * Builds WorkRestrictionsRepository instances for Dagger, each backed by a WebService taken from
 * its provider. get() queries the provider on every call, so whether repositories share one web
 * service depends on that provider's scoping. newInstance serves callers that already hold a
 * WebService.
 */
package com.zalnevan.fragments.workrestrictions;

import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class WorkRestrictionsRepository_Factory implements Provider<WorkRestrictionsRepository> {
  private final Provider<WebService> webServiceProvider;

  public WorkRestrictionsRepository_Factory(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public WorkRestrictionsRepository get() {
    return newInstance(webServiceProvider.get());
  }

  public static WorkRestrictionsRepository_Factory create(Provider<WebService> webServiceProvider) {
    return new WorkRestrictionsRepository_Factory(webServiceProvider);
  }

  public static WorkRestrictionsRepository newInstance(WebService webService) {
    return new WorkRestrictionsRepository(webService);
  }
}
