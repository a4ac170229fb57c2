/*
 * Exposes KeyModule's key string as a Provider. get and the static provide both call the module
 * method and reject a null result through checkNotNullFromProvides. create always returns the
 * single instance held by InstanceHolder, which the JVM builds when that holder class is first
 * loaded.
 */
package com.zalnevan.fragments.bankaccount;

import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class BankAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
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
