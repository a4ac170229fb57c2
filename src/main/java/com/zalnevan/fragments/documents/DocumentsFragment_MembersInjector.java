/*
 * Fills four dependencies of a DocumentsFragment by taking one object from each of four providers
 * and writing it straight into the fragment's fields. The providers are stored at construction,
 * through the constructor or create, and are not read until injectMembers runs. injectMembers
 * calls each provider's get in turn and hands the result to a static setter. The static setters
 * can also be called on their own to set a single field.
 */
package com.zalnevan.fragments.documents;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.filter.FilterService;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked", "rawtypes" })
public final class DocumentsFragment_MembersInjector implements MembersInjector<DocumentsFragment> {
  // 의존성을 생성하는데 사용할 Provider를 선언합니다.
  private final Provider<FilterService> filterServiceProvider;
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;
  private final Provider<DocumentsModel> documentsModelProvider;
  private final Provider<DataManager> dataManagerProvider;

  // 생성자를 정의합니다.
  public DocumentsFragment_MembersInjector(Provider<FilterService> filterServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DocumentsModel> documentsModelProvider,
      Provider<DataManager> dataManagerProvider) {
    this.filterServiceProvider = filterServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.documentsModelProvider = documentsModelProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  // 생성된 MembersInjector 인스턴스를 반환합니다.
  public static MembersInjector<DocumentsFragment> create(
      Provider<FilterService> filterServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DocumentsModel> documentsModelProvider,
      Provider<DataManager> dataManagerProvider) {
    // 생성된 MembersInjector 인스턴스를 반환합니다.
    return new DocumentsFragment_MembersInjector(filterServiceProvider, baseSchedulerProvider, documentsModelProvider, dataManagerProvider);
  }

  // 이 메서드들은 DocumentsFragment 객체에 의존성을 주입합니다.

  @Override
  public void injectMembers(DocumentsFragment instance) {
    // Each get runs once per injectMembers call, so the provider passed in decides whether
    // fragments share one object or each gets a fresh one. A null provider fails here with a
    // NullPointerException, not in the constructor.
    injectFilterService(instance, filterServiceProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDocumentsModel(instance, documentsModelProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectFilterService(DocumentsFragment instance, FilterService filterService) {
    // The setter assigns the field directly, so the fragment's field must not be private, and the
    // value gets no null check.
    instance.filterService = filterService;
  }

  public static void injectBaseSchedulerProvider(DocumentsFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDocumentsModel(DocumentsFragment instance,
      DocumentsModel documentsModel) {
    instance.documentsModel = documentsModel;
  }

  public static void injectDataManager(DocumentsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
