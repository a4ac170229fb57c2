/*
 * Provider wrapper around IdentitySelectViewModel_HiltModules.KeyModule.provide. get delegates to
 * provide, and create returns one shared instance that the holder class builds on first use.
 */
package com.zalnevan.fragments.compliance;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class IdentitySelectViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IdentitySelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = IdentitySelectViewModel_HiltModules.KeyModule.provide();
    // Throws at once if the Provides method yields null, so no null can reach the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final IdentitySelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdentitySelectViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
