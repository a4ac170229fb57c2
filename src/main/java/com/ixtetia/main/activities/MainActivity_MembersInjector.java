/*
 * Fills sixteen injected fields of a MainActivity from providers captured at construction.
 * injectMembers calls get() on each provider in declaration order and hands the result to the
 * matching static setter, which assigns the field directly. The setters are public and static, so
 * one field can be set without the others. Providers are held rather than values, so each
 * injectMembers call asks them again, and the binding decides whether the same object comes back.
 */
package com.ixtetia.main.activities;

import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.database.DatabaseService;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.datacache.SyncService;
import com.ixtetia.inappreview.InAppReviewService;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.models.ForegroundStateProvider;
import com.ixtetia.models.interfaces.MutableUserContext;
import com.ixtetia.quicklinks.QuickLinksRepository;
import com.ixtetia.quicklinks.helpers.QuickLinksHelper;
import com.zalnevan.fragments.utils.AnnouncementHandler;
import com.zalnevan.fragments.whatsnew.WhatsNewHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements dagger.MembersInjector, so code holding a MembersInjector<MainActivity> can fill an
 * existing activity without knowing which fields it has.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Holds a Provider of ForegroundStateProvider, not the value itself, even though the name reads
   * like a single provider object.
   */
  private final Provider<ForegroundStateProvider> foregroundStateProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<InAppReviewService> inAppReviewServiceProvider;

  /**
   * Holds a provider of the Crashlytics instance, so the call to get() waits until injectMembers
   * runs.
   */
  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<QuickLinksRepository> quickLinksRepositoryProvider;

  /**
   * The quick-links repository and helper come from separate providers and go to separate fields,
   * repository first.
   */
  private final Provider<QuickLinksHelper> quickLinksHelperProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  /**
   * Named preferencesProvider although its type is IPreference; the field it fills on the activity
   * is named preferences.
   */
  private final Provider<IPreference> preferencesProvider;

  private final Provider<WhatsNewHandler> whatsNewHandlerProvider;

  private final Provider<AnnouncementHandler> announcementHandlerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<MutableUserContext> mutableUserContextProvider;

  /**
   * Last of the sixteen providers, and injectMembers also reads it last.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Arguments are stored as given, with no null checks; a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public MainActivity_MembersInjector(Provider<ForegroundStateProvider> foregroundStateProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<QuickLinksRepository> quickLinksRepositoryProvider,
      Provider<QuickLinksHelper> quickLinksHelperProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<IPreference> preferencesProvider,
      Provider<WhatsNewHandler> whatsNewHandlerProvider,
      Provider<AnnouncementHandler> announcementHandlerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<MutableUserContext> mutableUserContextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.foregroundStateProvider = foregroundStateProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.inAppReviewServiceProvider = inAppReviewServiceProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.quickLinksRepositoryProvider = quickLinksRepositoryProvider;
    this.quickLinksHelperProvider = quickLinksHelperProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.whatsNewHandlerProvider = whatsNewHandlerProvider;
    this.announcementHandlerProvider = announcementHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.mutableUserContextProvider = mutableUserContextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Same as calling the constructor; the parameter order matches the constructor's, which is also
   * the order injectMembers follows.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ForegroundStateProvider> foregroundStateProvider,
      Provider<SyncService> syncServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<InAppReviewService> inAppReviewServiceProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<QuickLinksRepository> quickLinksRepositoryProvider,
      Provider<QuickLinksHelper> quickLinksHelperProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<IPreference> preferencesProvider,
      Provider<WhatsNewHandler> whatsNewHandlerProvider,
      Provider<AnnouncementHandler> announcementHandlerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<MutableUserContext> mutableUserContextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new MainActivity_MembersInjector(foregroundStateProvider, syncServiceProvider, baseSchedulerProvider, inAppReviewServiceProvider, firebaseCrashlyticsProvider, firebaseAnalyticsProvider, quickLinksRepositoryProvider, quickLinksHelperProvider, databaseServiceProvider, preferencesProvider, whatsNewHandlerProvider, announcementHandlerProvider, dataManagerProvider, connectivityServiceProvider, mutableUserContextProvider, eventLoggerProvider);
  }

  /**
   * Targets MainActivity.foregroundState, whereas the login injector writes
   * foregroundStateProvider, so the field name differs between the two activities.
   */
  public static void injectForegroundState(MainActivity instance,
      ForegroundStateProvider foregroundState) {
    // Direct field writes require every target field on MainActivity to be non-private and visible
    // from this package.
    instance.foregroundState = foregroundState;
  }

  /**
   * Each setter replaces whatever the field held, so calling one after injectMembers overrides
   * just that dependency.
   */
  public static void injectSyncService(MainActivity instance, SyncService syncService) {
    instance.syncService = syncService;
  }

  public static void injectBaseSchedulerProvider(MainActivity instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectInAppReviewService(MainActivity instance,
      InAppReviewService inAppReviewService) {
    instance.inAppReviewService = inAppReviewService;
  }

  public static void injectFirebaseCrashlytics(MainActivity instance,
      FirebaseCrashlytics firebaseCrashlytics) {
    instance.firebaseCrashlytics = firebaseCrashlytics;
  }

  public static void injectFirebaseAnalytics(MainActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectQuickLinksRepository(MainActivity instance,
      QuickLinksRepository quickLinksRepository) {
    instance.quickLinksRepository = quickLinksRepository;
  }

  public static void injectQuickLinksHelper(MainActivity instance,
      QuickLinksHelper quickLinksHelper) {
    instance.quickLinksHelper = quickLinksHelper;
  }

  public static void injectDatabaseService(MainActivity instance,
      DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  public static void injectPreferences(MainActivity instance, IPreference preferences) {
    instance.preferences = preferences;
  }

  public static void injectWhatsNewHandler(MainActivity instance,
      WhatsNewHandler whatsNewHandler) {
    instance.whatsNewHandler = whatsNewHandler;
  }

  public static void injectAnnouncementHandler(MainActivity instance,
      AnnouncementHandler announcementHandler) {
    instance.announcementHandler = announcementHandler;
  }

  /**
   * LoginActivity's injector also sets a DataManager and a ConnectivityService, but each activity
   * gets them through its own provider arguments, which may or may not resolve to the same object.
   */
  public static void injectDataManager(MainActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectConnectivityService(MainActivity instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }

  public static void injectMutableUserContext(MainActivity instance,
      MutableUserContext mutableUserContext) {
    instance.mutableUserContext = mutableUserContext;
  }

  public static void injectEventLogger(MainActivity instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The calls run top to bottom; if one provider's get() throws, the fields assigned above stay
    // set and those below keep their earlier values, leaving the activity partly injected.
    injectForegroundState(instance, foregroundStateProvider.get());
    injectSyncService(instance, syncServiceProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectInAppReviewService(instance, inAppReviewServiceProvider.get());
    // Crashlytics and Analytics are fetched between the review service and the quick-links pair;
    // each setter writes only its own field, so the setters do not depend on one another's order.
    injectFirebaseCrashlytics(instance, firebaseCrashlyticsProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectQuickLinksRepository(instance, quickLinksRepositoryProvider.get());
    injectQuickLinksHelper(instance, quickLinksHelperProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectWhatsNewHandler(instance, whatsNewHandlerProvider.get());
    injectAnnouncementHandler(instance, announcementHandlerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
    injectMutableUserContext(instance, mutableUserContextProvider.get());
    // After this line all sixteen fields have been written, even with a null from a provider,
    // since no setter checks its argument.
    injectEventLogger(instance, eventLoggerProvider.get());
  }
}
