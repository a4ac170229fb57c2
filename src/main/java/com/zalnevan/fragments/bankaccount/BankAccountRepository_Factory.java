package com.zalnevan.fragments.bankaccount;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

import qc.a_2;

public final class BankAccountRepository_Factory implements a_2<BankAccountRepository> {
  private final a_2<WebService> webServiceProvider;

  private final a_2<DataManager> dataManagerProvider;

  public BankAccountRepository_Factory(a_2<WebService> webServiceProvider,
      a_2<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankAccountRepository get() {
    // Every call builds a new BankAccountRepository, and nothing here caches it.
    return newInstance(webServiceProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountRepository_Factory create(a_2<WebService> webServiceProvider,
      a_2<DataManager> dataManagerProvider) {
    return new BankAccountRepository_Factory(webServiceProvider, dataManagerProvider);
  }

  /**
   * The argument order must match the BankAccountRepository constructor: the web service first,
   * then the data manager.
   */
  public static BankAccountRepository newInstance(WebService webService,
      DataManager dataManager) {
    return new BankAccountRepository(webService, dataManager);
  }
}
