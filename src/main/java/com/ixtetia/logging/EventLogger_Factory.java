package com.ixtetia.logging;

import android.content.Context;

import l8.e_2;

import qc.a_2;

/**
 * Calls get() on both fields on every call and builds a new EventLogger each time, so nothing is
 * cached here.
 */
public final class EventLogger_Factory implements a_2<EventLogger> {
  private final a_2<Context> contextProvider;

  private final a_2<e_2> firebaseCrashlyticsProvider;

  public EventLogger_Factory(a_2<Context> contextProvider,
      a_2<e_2> firebaseCrashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public EventLogger get() {
    return newInstance(contextProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static EventLogger_Factory create(a_2<Context> contextProvider,
      a_2<e_2> firebaseCrashlyticsProvider) {
    return new EventLogger_Factory(contextProvider, firebaseCrashlyticsProvider);
  }

  /**
   * Takes values that are already resolved, so the provider fields play no part here.
   */
  public static EventLogger newInstance(Context context, e_2 firebaseCrashlytics) {
    return new EventLogger(context, firebaseCrashlytics);
  }
}
