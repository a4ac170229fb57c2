/*
 * Builds a Preferences object from a Context and an EventLogger. get pulls each from its provider,
 * context first, and delegates to the static newInstance.
 */
package com.ixtetia.datacache;

import android.content.Context;

import com.ixtetia.logging.EventLogger;

import javax.inject.Provider;

public final class Preferences_Factory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public Preferences_Factory(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Preferences get() {
    // Every call returns a new Preferences instance, since newInstance always uses the
    // constructor.
    return newInstance(contextProvider.get(), eventLoggerProvider.get());
  }

  public static Preferences_Factory create(Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new Preferences_Factory(contextProvider, eventLoggerProvider);
  }

  public static Preferences newInstance(Context context, EventLogger eventLogger) {
    return new Preferences(context, eventLogger);
  }
}
