/*
 * Supplies EventLogger objects to a javax.inject provider graph: get() reads a Context and a
 * FirebaseCrashlytics from the two providers given at construction and hands them to newInstance,
 * which builds a fresh EventLogger each time, so nothing is cached between calls.
 */
package com.ixtetia.logging;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

public final class EventLogger_Factory implements Provider<EventLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public EventLogger_Factory(Provider<Context> contextProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public EventLogger get() {
    return newInstance(contextProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static EventLogger_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new EventLogger_Factory(contextProvider, firebaseCrashlyticsProvider);
  }

  /**
   * Shared construction path; get() delegates here, and a caller that already holds both
   * dependencies can use it without any providers.
   */
  public static EventLogger newInstance(Context context, FirebaseCrashlytics firebaseCrashlytics) {
    return new EventLogger(context, firebaseCrashlytics);
  }
}
