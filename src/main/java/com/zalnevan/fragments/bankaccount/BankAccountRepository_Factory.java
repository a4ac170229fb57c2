/*
 * Builds BankAccountRepository instances from providers of a WebService and a DataManager. create
 * stores the providers without calling them. Each get resolves both and passes them to
 * newInstance, which calls the constructor, so every get returns a new repository.
 */
package com.zalnevan.fragments.bankaccount;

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
    // The web service is resolved before the data manager, in the constructor's parameter order.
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
