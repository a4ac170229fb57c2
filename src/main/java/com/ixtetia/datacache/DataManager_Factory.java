package com.ixtetia.datacache;

import com.ixtetia.database.DatabaseService;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.NetworkInterceptor;
import com.ixtetia.networking.WebService;
import com.ixtetia.quicklinks.helpers.QuickLinksHelper;
import com.ixtetia.quicklinks.helpers.UserSettingsMapper;

import qc.a_2;

/**
 * Builds a DataManager from eight providers. The constructor, create and newInstance all take them
 * in one fixed order, and that order must match the DataManager constructor.
 */
public final class DataManager_Factory implements a_2 {
  private final a_2<QuickLinksHelper> quickLinksHelperProvider;

  private final a_2<IPreference> preferencesProvider;

  private final a_2<UserSettingsMapper> userSettingsMapperProvider;

  private final a_2<WebService> webServiceProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final a_2<DatabaseService> databaseServiceProvider;

  private final a_2<EventService> eventServiceProvider;

  private final a_2<NetworkInterceptor> networkInterceptorProvider;

  public DataManager_Factory(a_2<QuickLinksHelper> quickLinksHelperProvider,
      a_2<IPreference> preferencesProvider,
      a_2<UserSettingsMapper> userSettingsMapperProvider,
      a_2<WebService> webServiceProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<DatabaseService> databaseServiceProvider,
      a_2<EventService> eventServiceProvider,
      a_2<NetworkInterceptor> networkInterceptorProvider) {
    this.quickLinksHelperProvider = quickLinksHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.userSettingsMapperProvider = userSettingsMapperProvider;
    this.webServiceProvider = webServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public DataManager get() {
    // All eight providers are read on every call, in parameter order, and each call makes a new
    // DataManager. No instance is held here.
    return newInstance(quickLinksHelperProvider.get(), preferencesProvider.get(), userSettingsMapperProvider.get(), webServiceProvider.get(), baseSchedulerProvider.get(), databaseServiceProvider.get(), eventServiceProvider.get(), networkInterceptorProvider.get());
  }

  public static DataManager_Factory create(
      a_2<QuickLinksHelper> quickLinksHelperProvider,
      a_2<IPreference> preferencesProvider,
      a_2<UserSettingsMapper> userSettingsMapperProvider,
      a_2<WebService> webServiceProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<DatabaseService> databaseServiceProvider,
      a_2<EventService> eventServiceProvider,
      a_2<NetworkInterceptor> networkInterceptorProvider) {
    return new DataManager_Factory(quickLinksHelperProvider, preferencesProvider, userSettingsMapperProvider, webServiceProvider, baseSchedulerProvider, databaseServiceProvider, eventServiceProvider, networkInterceptorProvider);
  }

  /**
   * Static entry point for callers that already hold the eight values. Here baseSchedulerProvider
   * is the scheduler itself, not a provider as in the field of the same name.
   */
  public static DataManager newInstance(QuickLinksHelper quickLinksHelper,
      IPreference preferences, UserSettingsMapper userSettingsMapper, WebService webService,
      BaseSchedulerProvider baseSchedulerProvider, DatabaseService databaseService,
      EventService eventService, NetworkInterceptor networkInterceptor) {
    return new DataManager(quickLinksHelper, preferences, userSettingsMapper, webService, baseSchedulerProvider, databaseService, eventService, networkInterceptor);
  }
}
