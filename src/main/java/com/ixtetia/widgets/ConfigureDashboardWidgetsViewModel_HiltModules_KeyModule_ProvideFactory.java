/*
 * Provides the view model's map key string through a shared singleton factory, re-checking that
 * the module's provide method did not return null.
 */
package com.ixtetia.widgets;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigureDashboardWidgetsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfigureDashboardWidgetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ConfigureDashboardWidgetsViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it, and Java class
   * initialization runs that creation only once.
   */
  public static final class InstanceHolder {
    private static final ConfigureDashboardWidgetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigureDashboardWidgetsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
