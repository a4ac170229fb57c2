/*
 * Exposes the view model's key string from KeyModule.provide as a Provider. One shared instance
 * lives in InstanceHolder and is returned by every create call. provide checks the string is not
 * null before returning it.
 */
package com.ixtetia.quicklinks;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigureQuickLinksViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfigureQuickLinksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = ConfigureQuickLinksViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  /**
   * The holder class loads on the first create call, so the single instance is built lazily under
   * the JVM's class-initialization rules.
   */
  public static final class InstanceHolder {
    private static final ConfigureQuickLinksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfigureQuickLinksViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
