/*
 * Singleton Provider that returns the view-model key string from KeyModule, checked to be
 * non-null.
 */
package com.ixtetia.bankaccount;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BankAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the one shared instance, created when InstanceHolder is first used.
   */
  public static BankAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws NullPointerException if the module ever returns null, so callers never
    // receive a null key.
    String key = BankAccountViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final BankAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
