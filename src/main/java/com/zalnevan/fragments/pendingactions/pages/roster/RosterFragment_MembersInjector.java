/*
 * Fills a RosterFragment's dataManager and eventLogger fields from two providers. The constructor
 * or create stores the providers. injectMembers asks each provider for a value, data manager first
 * and event logger second, and passes it to a static setter that writes the field directly.
 */
package com.zalnevan.fragments.pendingactions.pages.roster;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;

import dagger.MembersInjector;

public final class RosterFragment_MembersInjector implements MembersInjector<RosterFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public RosterFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<RosterFragment> create(Provider<DataManager> dataManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new RosterFragment_MembersInjector(dataManagerProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(RosterFragment instance) {
    // get is called on each provider once per injection, so the fragment receives whatever
    // instance the provider yields at that moment.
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
