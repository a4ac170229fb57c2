/*
 * Fills TimeClockFragment's event logger, preferences and data manager fields from three
 * providers. injectMembers takes one value from each provider per call and assigns it directly, so
 * those fields cannot be private.
 */
package com.ixtetia.timeclock;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;

import dagger.MembersInjector;

public final class TimeClockFragment_MembersInjector implements MembersInjector<TimeClockFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<IPreference> prefsProvider;

  private final Provider<DataManager> dataManagerProvider;

  public TimeClockFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<IPreference> prefsProvider, Provider<DataManager> dataManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TimeClockFragment> create(Provider<EventLogger> eventLoggerProvider,
      Provider<IPreference> prefsProvider, Provider<DataManager> dataManagerProvider) {
    return new TimeClockFragment_MembersInjector(eventLoggerProvider, prefsProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(TimeClockFragment instance) {
    // Fields are written in the order logger, prefs, data manager. Each call reads the providers
    // again, so a second injection may assign different instances.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The static setters need no injector instance. Each one overwrites its field with whatever
   * value is passed, null included.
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
