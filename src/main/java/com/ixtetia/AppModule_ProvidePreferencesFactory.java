/*
 * Supplies IPreference by calling AppModule.providePreferences with a Context and an EventLogger,
 * each taken from its Provider on every get() call. The static method holds the single route to
 * the module and checks the result, so get() and direct static callers meet the same null rule.
 */
package com.ixtetia;

import android.content.Context;

import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferencesFactory implements Provider<IPreference> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public IPreference get() {
    return providePreferences(module, contextProvider.get(), eventLoggerProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<EventLogger> eventLoggerProvider) {
    return new AppModule_ProvidePreferencesFactory(module, contextProvider, eventLoggerProvider);
  }

  public static IPreference providePreferences(AppModule instance, Context context,
      EventLogger eventLogger) {
    IPreference preference = instance.providePreferences(context, eventLogger);
    // A null preference object throws NullPointerException here, not later in the code that reads
    // preferences.
    Preconditions.checkNotNull(preference);
    return preference;
  }
}
