/*
 * Fills seven fields on DocumentDetailFragment from seven providers. On each call, injectMembers
 * asks every provider for a value in field order and writes each one through a public static
 * helper. The helpers can also be called alone to set a single field. No value is checked, so
 * whatever a provider returns is stored.
 */
package com.zalnevan.fragments.documentdetail;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtetia.customfields.CustomFieldsHelper;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.di.IBuildConfig;
import com.zalnevan.fragments.utils.DownloadHelper;

public final class DocumentDetailFragment_MembersInjector implements MembersInjector<DocumentDetailFragment> {
  /**
   * One provider per injected field. Each is held for the injector's lifetime and queried anew on
   * every injectMembers call.
   */
  private final Provider<CustomFieldsHelper> customFieldsHelperProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DocumentDetailModel> documentDetailModelProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  /**
   * create() passes its arguments to this constructor in the same order. Because each provider has
   * a distinct type argument, a misordered call fails to compile instead of silently swapping
   * fields.
   */
  public DocumentDetailFragment_MembersInjector(
      Provider<CustomFieldsHelper> customFieldsHelperProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DocumentDetailModel> documentDetailModelProvider,
      Provider<IBuildConfig> buildConfigProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DataManager> dataManagerProvider, Provider<DownloadHelper> downloadHelperProvider) {
    this.customFieldsHelperProvider = customFieldsHelperProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.documentDetailModelProvider = documentDetailModelProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  public static MembersInjector<DocumentDetailFragment> create(
      Provider<CustomFieldsHelper> customFieldsHelperProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DocumentDetailModel> documentDetailModelProvider,
      Provider<IBuildConfig> buildConfigProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<DataManager> dataManagerProvider, Provider<DownloadHelper> downloadHelperProvider) {
    // Returns a new injector on every call; no instance is cached.
    return new DocumentDetailFragment_MembersInjector(customFieldsHelperProvider, baseSchedulerProvider, documentDetailModelProvider, buildConfigProvider, eventLoggerProvider, dataManagerProvider, downloadHelperProvider);
  }

  /**
   * Each get() happens just before its field is written. If a provider throws, the fields earlier
   * in this sequence are already set and the later ones keep their previous values.
   */
  public void injectMembers(DocumentDetailFragment instance) {
    injectCustomFieldsHelper(instance, customFieldsHelperProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDocumentDetailModel(instance, documentDetailModelProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
  }

  public static void injectCustomFieldsHelper(DocumentDetailFragment instance,
      CustomFieldsHelper customFieldsHelper) {
    // Each helper writes one field and returns nothing; this needs the fragment field to be
    // non-private and visible from this package.
    instance.customFieldsHelper = customFieldsHelper;
  }

  public static void injectBaseSchedulerProvider(DocumentDetailFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    // Stores the BaseSchedulerProvider object returned by baseSchedulerProvider.get(). The
    // injector's provider field shares that name but has a different type.
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDocumentDetailModel(DocumentDetailFragment instance,
      DocumentDetailModel documentDetailModel) {
    instance.documentDetailModel = documentDetailModel;
  }

  public static void injectBuildConfig(DocumentDetailFragment instance,
      IBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }

  public static void injectEventLogger(DocumentDetailFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectDataManager(DocumentDetailFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectDownloadHelper(DocumentDetailFragment instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }
}
