/*
 * Provider wrapper around ComplianceViewModel_HiltModules.KeyModule.provide. get delegates to
 * provide, and create returns one shared instance that the holder class builds on first access.
 */
package com.zalnevan.fragments.compliance;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ComplianceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComplianceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ComplianceViewModel_HiltModules.KeyModule.provide();
    // Throws right away if the Provides method returned null, so no null reaches the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ComplianceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComplianceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
