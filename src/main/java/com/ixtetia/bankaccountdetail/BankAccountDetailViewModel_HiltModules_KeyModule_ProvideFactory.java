/*
 * Provider of the view model key string. get() and provide() both return KeyModule.provide after a
 * null check, and create() returns the single shared instance.
 */
package com.ixtetia.bankaccountdetail;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankAccountDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankAccountDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = BankAccountDetailViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The JVM initializes the holder class on the first create() call, so the instance is built
   * lazily and without explicit locking.
   */
  public static final class InstanceHolder {
    private static final BankAccountDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankAccountDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
