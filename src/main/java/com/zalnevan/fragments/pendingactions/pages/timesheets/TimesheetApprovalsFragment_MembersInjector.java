/*
 * Fills the injectable fields of a TimesheetApprovalsFragment from five Dagger providers. The
 * providers are held from construction, and injectMembers asks each one for a value in a fixed
 * order and hands it to a static setter that writes the matching field directly. The static
 * setters can also be called alone to set a single field without going through the providers.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.pendingactions.ApprovalsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimesheetApprovalsFragment_MembersInjector implements MembersInjector<TimesheetApprovalsFragment> {
  private final Provider<IPreference> prefsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<ApprovalsModel> approvalsModelProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public TimesheetApprovalsFragment_MembersInjector(Provider<IPreference> prefsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ApprovalsModel> approvalsModelProvider, Provider<EventLogger> eventLoggerProvider) {
    this.prefsProvider = prefsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.approvalsModelProvider = approvalsModelProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Same as calling the constructor: the providers are only stored here, and none of them is asked
   * for a value until injectMembers runs.
   */
  public static MembersInjector<TimesheetApprovalsFragment> create(
      Provider<IPreference> prefsProvider, Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ApprovalsModel> approvalsModelProvider, Provider<EventLogger> eventLoggerProvider) {
    return new TimesheetApprovalsFragment_MembersInjector(prefsProvider, dataManagerProvider, baseSchedulerProvider, approvalsModelProvider, eventLoggerProvider);
  }

  /**
   * Each get() runs just before its own assignment, so if a provider throws, the fields after it
   * in this order stay unset while the earlier ones are already written.
   */
  @Override
  public void injectMembers(TimesheetApprovalsFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectApprovalsModel(instance, approvalsModelProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible within this package, and a null prefs
   * is stored as it is.
   */
  public static void injectPrefs(TimesheetApprovalsFragment instance, IPreference prefs) {
    instance.prefs = prefs;
  }

  public static void injectDataManager(TimesheetApprovalsFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectBaseSchedulerProvider(TimesheetApprovalsFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectApprovalsModel(TimesheetApprovalsFragment instance,
      ApprovalsModel approvalsModel) {
    instance.approvalsModel = approvalsModel;
  }

  public static void injectEventLogger(TimesheetApprovalsFragment instance,
      EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
