package com.ixtetia.database;

import android.content.Context;

import com.ixtetia.logging.EventLogger;

import qc.a_2;

/**
 * Builds a DatabaseHelper from three providers and keeps no instance, so every get() yields a new
 * helper.
 */
public final class DatabaseHelper_Factory implements a_2 {
  private final a_2<Context> contextProvider;

  private final a_2<String> nameProvider;

  private final a_2<EventLogger> eventLoggerProvider;

  public DatabaseHelper_Factory(a_2<Context> contextProvider, a_2<String> nameProvider,
      a_2<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Providers are read left to right: context, then name, then logger.
    return newInstance(contextProvider.get(), nameProvider.get(), eventLoggerProvider.get());
  }

  public static DatabaseHelper_Factory create(a_2<Context> contextProvider,
      a_2<String> nameProvider, a_2<EventLogger> eventLoggerProvider) {
    return new DatabaseHelper_Factory(contextProvider, nameProvider, eventLoggerProvider);
  }

  public static DatabaseHelper newInstance(Context context, String name, EventLogger eventLogger) {
    return new DatabaseHelper(context, name, eventLogger);
  }
}
