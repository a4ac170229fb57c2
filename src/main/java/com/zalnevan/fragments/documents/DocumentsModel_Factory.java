/*
 * Builds DocumentsModel objects from a web service, a scheduler provider and a data manager. The
 * three providers are kept at construction and queried only when get runs, which passes their
 * current results to newInstance. newInstance can also be called directly with ready objects.
 */
package com.zalnevan.fragments.documents;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

// 이 클래스는 DocumentsModel을 생성하는 팩토리 클래스입니다.
@SuppressWarnings({
    "unchecked", "rawtypes" })
public final class DocumentsModel_Factory implements Provider {
  private final Provider<WebService> webServiceProvider;
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;
  private final Provider<DataManager> dataManagerProvider;

  public DocumentsModel_Factory(Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DocumentsModel get() {
    // Each call of get asks all three providers again and builds a new DocumentsModel, so this
    // factory keeps no instance of its own between calls.
    return newInstance(webServiceProvider.get(), baseSchedulerProvider.get(), dataManagerProvider.get());
  }

  // 팩토리 메서드 -> DocumentsModel_Factory 인스턴스를 생성합니다.
  public static DocumentsModel_Factory create(Provider<WebService> webServiceProvider,
                                              Provider<BaseSchedulerProvider> baseSchedulerProvider,
                                              Provider<DataManager> dataManagerProvider) {
    return new DocumentsModel_Factory(webServiceProvider, baseSchedulerProvider, dataManagerProvider);
  }

  // newInstance 메서드 -> DocumentsModel 인스턴스를 생성합니다.
  public static DocumentsModel newInstance(
      WebService webService, BaseSchedulerProvider baseSchedulerProvider, DataManager dataManager) {
    // The arguments are passed in a fixed order: web service, scheduler provider, data manager.
    return new DocumentsModel(webService, baseSchedulerProvider, dataManager);
  }
}
