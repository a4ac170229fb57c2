/*
 * Fills five fields of a LeaveApprovalsFragment from providers stored at construction: prefs,
 * dataManager, baseSchedulerProvider, approvalsModel and eventLogger. injectMembers pulls one
 * value from each provider and hands it to a matching static setter that assigns the field
 * directly, so those fields must not be private.
 */
package com.zalnevan.fragments.pendingactions.pages.leave;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.pendingactions.ApprovalsModel;

import dagger.MembersInjector;

public final class LeaveApprovalsFragment_MembersInjector implements MembersInjector<LeaveApprovalsFragment> {
  private final Provider<IPreference> prefsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<ApprovalsModel> approvalsModelProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * The providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public LeaveApprovalsFragment_MembersInjector(Provider<IPreference> prefsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ApprovalsModel> approvalsModelProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.approvalsModelProvider = approvalsModelProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<LeaveApprovalsFragment> create(
      Provider<IPreference> prefsProvider, Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ApprovalsModel> approvalsModelProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new LeaveApprovalsFragment_MembersInjector(prefsProvider, dataManagerProvider, baseSchedulerProvider, approvalsModelProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(LeaveApprovalsFragment instance) {
    // The providers are queried in this order on every call, so if one get throws, the fields set
    // on earlier lines keep their values and the later ones stay unset.
    injectPrefs(instance, prefsProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectApprovalsModel(instance, approvalsModelProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * Each static setter can also be called by itself to set just one field, with no provider
   * involved.
   */
  public static void injectPrefs(LeaveApprovalsFragment instance, IPreference prefs) {
    instance.prefs = prefs;
  }

  public static void injectDataManager(LeaveApprovalsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectBaseSchedulerProvider(LeaveApprovalsFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectApprovalsModel(LeaveApprovalsFragment instance,
      ApprovalsModel approvalsModel) {
    instance.approvalsModel = approvalsModel;
  }

  public static void injectEventLogger(LeaveApprovalsFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
