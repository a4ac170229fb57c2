package com.ixtetia.datacache;

import android.content.Context;

import com.ixtetia.logging.EventLogger;

import qc.a_2;

/**
 * Each get() builds a new Preferences from the context and logger providers. This class keeps no
 * instance between calls.
 */
public final class Preferences_Factory implements a_2 {
  private final a_2<Context> contextProvider;

  private final a_2<EventLogger> eventLoggerProvider;

  public Preferences_Factory(a_2<Context> contextProvider,
      a_2<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Preferences get() {
    return newInstance(contextProvider.get(), eventLoggerProvider.get());
  }

  public static Preferences_Factory create(a_2<Context> contextProvider,
      a_2<EventLogger> eventLoggerProvider) {
    return new Preferences_Factory(contextProvider, eventLoggerProvider);
  }

  public static Preferences newInstance(Context context, EventLogger eventLogger) {
    return new Preferences(context, eventLogger);
  }
}
