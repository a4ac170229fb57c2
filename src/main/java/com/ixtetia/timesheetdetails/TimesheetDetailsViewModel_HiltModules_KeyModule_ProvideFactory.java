/*
 * A stateless Provider<String> for the view model key. All instances behave alike, so create hands
 * out one shared INSTANCE held in InstanceHolder.
 */
package com.ixtetia.timesheetdetails;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = TimesheetDetailsViewModel_HiltModules.KeyModule.provide();
    // Fails if KeyModule.provide ever returns null, since a provides method may not yield null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Holder class idiom: the JVM initialises INSTANCE lazily and thread-safely on the first
     * getInstance call.
     */
    private static final TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TimesheetDetailsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
