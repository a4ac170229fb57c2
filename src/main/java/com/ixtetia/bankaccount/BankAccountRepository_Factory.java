/*
 * Builds BankAccountRepository instances from a web service provider and a data manager provider,
 * for use as a Provider wherever the repository is injected.
 */
package com.ixtetia.bankaccount;

import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

public final class BankAccountRepository_Factory implements Provider<BankAccountRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  public BankAccountRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankAccountRepository get() {
    return newInstance(webServiceProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BankAccountRepository_Factory(webServiceProvider, dataManagerProvider);
  }

  public static BankAccountRepository newInstance(WebService webService,
      DataManager dataManager) {
    return new BankAccountRepository(webService, dataManager);
  }
}
