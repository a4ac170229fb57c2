/*
 * Exposes KeyModule's work-restrictions key string as a Dagger provider. get() delegates to the
 * static provide(), which reads the module's string and checks it is not null before returning it,
 * so a null from the module fails at this point. The provider has no state and is shared through
 * the holder's single instance.
 */
package com.zalnevan.fragments.workrestrictions;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class WorkRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = WorkRestrictionsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final WorkRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static WorkRestrictionsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
