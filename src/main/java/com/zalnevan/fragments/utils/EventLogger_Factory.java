package com.zalnevan.fragments.utils;

import android.content.Context;

import qc.a_2;

/**
 * Builds the EventLogger declared in this package, not the logging type that
 * AnnouncementHandler_Factory passes on.
 */
public final class EventLogger_Factory implements a_2<EventLogger> {
  private final qc.a_2<Context> contextProvider;

  private final qc.a_2<l8.e_2> firebaseCrashlyticsProvider;

  public EventLogger_Factory(qc.a_2<Context> contextProvider,
      qc.a_2<l8.e_2> firebaseCrashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  public static EventLogger_Factory create(qc.a_2<Context> contextProvider,
      qc.a_2<l8.e_2> firebaseCrashlyticsProvider) {
    return new EventLogger_Factory(contextProvider, firebaseCrashlyticsProvider);
  }

  public static EventLogger newInstance(Context context, l8.e_2 firebaseCrashlytics) {
    return new EventLogger(context, firebaseCrashlytics);
  }

  /**
   * Reads both sources anew and builds a fresh logger on each call.
   */
  @Override
  public EventLogger get() {
    return newInstance(contextProvider.get(), firebaseCrashlyticsProvider.get());
  }
}
