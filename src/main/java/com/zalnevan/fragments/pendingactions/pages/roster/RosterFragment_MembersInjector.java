package com.zalnevan.fragments.pendingactions.pages.roster;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;

import hb.a_2;

/**
 * Writes the data manager and event logger into a RosterFragment's fields, so those fields must
 * not be private to the fragment.
 */
public final class RosterFragment_MembersInjector implements a_2<RosterFragment> {
  private final qc.a_2<DataManager> dataManagerProvider;

  private final qc.a_2<EventLogger> eventLoggerProvider;

  public RosterFragment_MembersInjector(qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<EventLogger> eventLoggerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static a_2<RosterFragment> create(qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<EventLogger> eventLoggerProvider) {
    return new RosterFragment_MembersInjector(dataManagerProvider, eventLoggerProvider);
  }

  /**
   * Asks the data manager provider first, then the event logger provider; if either throws, the
   * fields set before it stay assigned.
   */
  @Override
  public void injectMembers(RosterFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectDataManager(RosterFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectEventLogger(RosterFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
