package com.zalnevan.fragments.documentdetail;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

/**
 * Each get() builds a new DocumentDetailModel, resolving both dependencies again on every call.
 */
public final class DocumentDetailModel_Factory implements qc.a_2 {
  private final qc.a_2<DataManager> dataManagerProvider;

  private final qc.a_2<WebService> webServiceProvider;

  public DocumentDetailModel_Factory(qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<WebService> webServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public DocumentDetailModel get() {
    return newInstance(dataManagerProvider.get(), webServiceProvider.get());
  }

  public static DocumentDetailModel_Factory create(qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<WebService> webServiceProvider) {
    return new DocumentDetailModel_Factory(dataManagerProvider, webServiceProvider);
  }

  /**
   * The constructor takes DataManager first, then WebService. Callers that bypass the providers
   * must keep that order.
   */
  public static DocumentDetailModel newInstance(DataManager dataManager, WebService webService) {
    return new DocumentDetailModel(dataManager, webService);
  }
}
