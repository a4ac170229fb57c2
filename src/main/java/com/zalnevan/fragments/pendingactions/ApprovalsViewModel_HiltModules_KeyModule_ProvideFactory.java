/*
 * Exposes ApprovalsViewModel's KeyModule.provide() as a stateless Provider<String>. With no state
 * to hold, create() returns one shared instance from InstanceHolder, built when that holder class
 * is first loaded.
 */
package com.zalnevan.fragments.pendingactions;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = ApprovalsViewModel_HiltModules.KeyModule.provide();
    // Throws if the provides method returned null, so a null key never reaches the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ApprovalsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
