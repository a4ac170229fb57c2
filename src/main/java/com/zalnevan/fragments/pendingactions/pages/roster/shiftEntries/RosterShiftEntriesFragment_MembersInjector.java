package com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.pendingactions.ApprovalsModel;

/**
 * Sets four fields on a RosterShiftEntriesFragment: event logger, data manager, scheduler provider
 * and approvals model. None of those fields may be private.
 */
public final class RosterShiftEntriesFragment_MembersInjector implements hb.a_2<RosterShiftEntriesFragment> {
  private final qc.a_2<EventLogger> eventLoggerProvider;

  private final qc.a_2<DataManager> dataManagerProvider;

  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final qc.a_2<ApprovalsModel> approvalsModelProvider;

  public RosterShiftEntriesFragment_MembersInjector(qc.a_2<EventLogger> eventLoggerProvider,
      qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<ApprovalsModel> approvalsModelProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.approvalsModelProvider = approvalsModelProvider;
  }

  /**
   * Arguments follow the constructor order: event logger, data manager, scheduler, approvals
   * model.
   */
  public static hb.a_2<RosterShiftEntriesFragment> create(
      qc.a_2<EventLogger> eventLoggerProvider, qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<ApprovalsModel> approvalsModelProvider) {
    return new RosterShiftEntriesFragment_MembersInjector(eventLoggerProvider, dataManagerProvider, baseSchedulerProvider, approvalsModelProvider);
  }

  /**
   * Providers are asked in field order; a provider that throws leaves the later fields unset and
   * the earlier ones assigned.
   */
  @Override
  public void injectMembers(RosterShiftEntriesFragment instance) {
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
   * The parameter hides the provider field of the same name, so this body sees only the passed
   * value.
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
