package com.ixtetia.timeclock;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;

import hb.a_2;

/**
 * Assigns fields directly, so eventLogger, prefs and dataManager must stay visible to this
 * package.
 */
public final class TimeClockFragment_MembersInjector implements a_2<TimeClockFragment> {
  private final qc.a_2<EventLogger> eventLoggerProvider;

  private final qc.a_2<IPreference> prefsProvider;

  private final qc.a_2<DataManager> dataManagerProvider;

  public TimeClockFragment_MembersInjector(qc.a_2<EventLogger> eventLoggerProvider,
      qc.a_2<IPreference> prefsProvider, qc.a_2<DataManager> dataManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static a_2<TimeClockFragment> create(qc.a_2<EventLogger> eventLoggerProvider,
      qc.a_2<IPreference> prefsProvider, qc.a_2<DataManager> dataManagerProvider) {
    return new TimeClockFragment_MembersInjector(eventLoggerProvider, prefsProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(TimeClockFragment instance) {
    injectEventLogger(instance, eventLoggerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The static setters let one field be set without going through the providers.
   */
  public static void injectEventLogger(TimeClockFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPrefs(TimeClockFragment instance, IPreference prefs) {
    instance.prefs = prefs;
  }

  public static void injectDataManager(TimeClockFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
