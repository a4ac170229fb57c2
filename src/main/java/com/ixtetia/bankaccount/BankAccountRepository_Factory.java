package com.ixtetia.bankaccount;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

public final class BankAccountRepository_Factory implements qc.a_2<BankAccountRepository> {
  private final qc.a_2<WebService> webServiceProvider;

  private final qc.a_2<DataManager> dataManagerProvider;

  public BankAccountRepository_Factory(qc.a_2<WebService> webServiceProvider,
      qc.a_2<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankAccountRepository get() {
    // Builds a new repository on each call; scoping or sharing comes only from the supplied
    // providers.
    return newInstance(webServiceProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountRepository_Factory create(qc.a_2<WebService> webServiceProvider,
      qc.a_2<DataManager> dataManagerProvider) {
    return new BankAccountRepository_Factory(webServiceProvider, dataManagerProvider);
  }

  /**
   * Arguments are passed in the constructor's order: web service, then data manager.
   */
  public static BankAccountRepository newInstance(WebService webService,
      DataManager dataManager) {
    return new BankAccountRepository(webService, dataManager);
  }
}
