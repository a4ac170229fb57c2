/*
 * Creates this package's EventLogger for Dagger from an Android Context and a FirebaseCrashlytics
 * instance. get() resolves both providers and passes them through newInstance() to the logger
 * constructor. No instance is kept, so each get() yields a new logger.
 */
package com.zalnevan.fragments.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;

import javax.inject.Provider;

public final class EventLogger_Factory implements Provider<EventLogger> {
  /**
   * Which kind of Context arrives is decided by the binding that supplies this provider, not by
   * this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public EventLogger_Factory(Provider<Context> contextProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  public static EventLogger_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new EventLogger_Factory(contextProvider, firebaseCrashlyticsProvider);
  }

  public static EventLogger newInstance(Context context, FirebaseCrashlytics firebaseCrashlytics) {
    return new EventLogger(context, firebaseCrashlytics);
  }

  @Override
  public EventLogger get() {
    return newInstance(contextProvider.get(), firebaseCrashlyticsProvider.get());
  }
}
