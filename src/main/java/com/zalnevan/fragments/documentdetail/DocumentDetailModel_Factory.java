/*
 * Creates DocumentDetailModel instances. get() draws a DataManager and a WebService from the held
 * providers and passes them to newInstance(), which calls the constructor directly. Every get()
 * builds a new model, so this factory itself shares nothing between calls.
 */
package com.zalnevan.fragments.documentdetail;

import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

public final class DocumentDetailModel_Factory implements Provider {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  public DocumentDetailModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<WebService> webServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DocumentDetailModel get() {
    // DataManager is requested before WebService, matching the constructor's argument order.
    return newInstance(dataManagerProvider.get(), webServiceProvider.get());
  }

  public static DocumentDetailModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<WebService> webServiceProvider) {
    return new DocumentDetailModel_Factory(dataManagerProvider, webServiceProvider);
  }

  public static DocumentDetailModel newInstance(DataManager dataManager, WebService webService) {
    return new DocumentDetailModel(dataManager, webService);
  }
}
