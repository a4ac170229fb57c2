/*
 * Builds a DataManager from eight dependencies: quick-links helper, preferences, user settings
 * mapper, web service, scheduler provider, database service, event service and network
 * interceptor. The factory keeps one provider per dependency. get resolves them in constructor
 * order and calls the static newInstance, which invokes the DataManager constructor directly.
 * Callers holding ready values can use newInstance and bypass the providers.
 */
package com.ixtetia.datacache;

import com.ixtetia.database.DatabaseService;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.NetworkInterceptor;
import com.ixtetia.networking.WebService;
import com.ixtetia.quicklinks.helpers.QuickLinksHelper;
import com.ixtetia.quicklinks.helpers.UserSettingsMapper;

import javax.inject.Provider;

public final class DataManager_Factory implements Provider {
  private final Provider<QuickLinksHelper> quickLinksHelperProvider;

  private final Provider<IPreference> preferencesProvider;

  private final Provider<UserSettingsMapper> userSettingsMapperProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<EventService> eventServiceProvider;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  /**
   * The parameter order here must stay in step with create, get and newInstance. All four pass the
   * same eight values positionally, so a swap between two parameters of the same type would
   * compile but wire the wrong object.
   */
  public DataManager_Factory(Provider<QuickLinksHelper> quickLinksHelperProvider,
      Provider<IPreference> preferencesProvider,
      Provider<UserSettingsMapper> userSettingsMapperProvider,
      Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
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
    // Arguments are evaluated left to right, so the quick-links helper provider is asked first and
    // the network interceptor provider last. A new DataManager is built on every call.
    return newInstance(quickLinksHelperProvider.get(), preferencesProvider.get(), userSettingsMapperProvider.get(), webServiceProvider.get(), baseSchedulerProvider.get(), databaseServiceProvider.get(), eventServiceProvider.get(), networkInterceptorProvider.get());
  }

  public static DataManager_Factory create(
      Provider<QuickLinksHelper> quickLinksHelperProvider,
      Provider<IPreference> preferencesProvider,
      Provider<UserSettingsMapper> userSettingsMapperProvider,
      Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new DataManager_Factory(quickLinksHelperProvider, preferencesProvider, userSettingsMapperProvider, webServiceProvider, baseSchedulerProvider, databaseServiceProvider, eventServiceProvider, networkInterceptorProvider);
  }

  /**
   * No checks are made here; any null argument goes straight to the constructor.
   */
  public static DataManager newInstance(QuickLinksHelper quickLinksHelper,
      IPreference preferences, UserSettingsMapper userSettingsMapper, WebService webService,
      BaseSchedulerProvider baseSchedulerProvider, DatabaseService databaseService,
      EventService eventService, NetworkInterceptor networkInterceptor) {
    return new DataManager(quickLinksHelper, preferences, userSettingsMapper, webService, baseSchedulerProvider, databaseService, eventService, networkInterceptor);
  }
}
