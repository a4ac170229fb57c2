/*
 * Builds a DatabaseHelper from three injected values: a Context, a String name and an EventLogger.
 * The static create only stores the providers, and get reads one value from each, in argument
 * order, and hands them to newInstance. Callers that already hold plain values can call
 * newInstance directly and skip the providers.
 */
package com.ixtetia.database;

import android.content.Context;

import com.ixtetia.logging.EventLogger;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public DatabaseHelper_Factory(Provider<Context> contextProvider, Provider<String> nameProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Each call asks every provider again and runs the constructor, so this factory never reuses a
    // helper.
    return newInstance(contextProvider.get(), nameProvider.get(), eventLoggerProvider.get());
  }

  public static DatabaseHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> nameProvider, Provider<EventLogger> eventLoggerProvider) {
    return new DatabaseHelper_Factory(contextProvider, nameProvider, eventLoggerProvider);
  }

  public static DatabaseHelper newInstance(Context context, String name, EventLogger eventLogger) {
    return new DatabaseHelper(context, name, eventLogger);
  }
}
