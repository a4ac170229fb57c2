/*
 * Builds a DatabaseHelper from AppModule using a Context and an EventLogger, each pulled from its
 * own Provider when get() runs. The static method does the work and enforces a non-null result,
 * while get() only resolves the two dependencies and hands them over, so every call reaches the
 * module again.
 */
package com.ixtetia;

import android.content.Context;

import com.ixtetia.database.DatabaseHelper;
import com.ixtetia.logging.EventLogger;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideDatabaseHelperFactory implements Provider<DatabaseHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public AppModule_ProvideDatabaseHelperFactory(AppModule module,
      Provider<Context> contextProvider, Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Java evaluates arguments left to right, so the Context is resolved before the EventLogger;
    // both are fetched anew on each call.
    return provideDatabaseHelper(module, contextProvider.get(), eventLoggerProvider.get());
  }

  public static AppModule_ProvideDatabaseHelperFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<EventLogger> eventLoggerProvider) {
    return new AppModule_ProvideDatabaseHelperFactory(module, contextProvider, eventLoggerProvider);
  }

  public static DatabaseHelper provideDatabaseHelper(AppModule instance, Context context,
      EventLogger eventLogger) {
    DatabaseHelper helper = instance.provideDatabaseHelper(context, eventLogger);
    Preconditions.checkNotNull(helper);
    return helper;
  }
}
