/*
 * Writes four dependencies into a RosterShiftEntriesFragment's fields: an event logger, a data
 * manager, a scheduler provider and an approvals model. The constructor or create stores one
 * provider per dependency. injectMembers then pulls a value from each and passes it to the
 * matching static setter, which assigns the field directly, so those fields must be visible within
 * this package.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.pendingactions.ApprovalsModel;

public final class RosterShiftEntriesFragment_MembersInjector implements MembersInjector<RosterShiftEntriesFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Despite the name, this is the Provider of a BaseSchedulerProvider; calling get on it yields
   * the scheduler object that gets injected.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<ApprovalsModel> approvalsModelProvider;

  public RosterShiftEntriesFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ApprovalsModel> approvalsModelProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.approvalsModelProvider = approvalsModelProvider;
  }

  public static MembersInjector<RosterShiftEntriesFragment> create(
      Provider<EventLogger> eventLoggerProvider, Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<ApprovalsModel> approvalsModelProvider) {
    return new RosterShiftEntriesFragment_MembersInjector(eventLoggerProvider, dataManagerProvider, baseSchedulerProvider, approvalsModelProvider);
  }

  @Override
  public void injectMembers(RosterShiftEntriesFragment instance) {
    // The order is event logger, data manager, scheduler, approvals model. A provider that throws
    // stops the sequence and leaves the later fields unset.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectApprovalsModel(instance, approvalsModelProvider.get());
  }

  public static void injectEventLogger(RosterShiftEntriesFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectDataManager(RosterShiftEntriesFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * The static setters take a ready value and bypass the providers, so one field can be set on its
   * own.
   */
  public static void injectBaseSchedulerProvider(RosterShiftEntriesFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectApprovalsModel(RosterShiftEntriesFragment instance,
      ApprovalsModel approvalsModel) {
    instance.approvalsModel = approvalsModel;
  }
}
