/*
 * Exposes KeyModule.provide() as a stateless Provider<String>. Because it holds no state, create()
 * returns one shared instance from InstanceHolder, which is built when that holder class is first
 * loaded.
 */
package com.zalnevan.fragments.payslips;

import dagger.internal.Preconditions;
import javax.inject.Provider;



public final class PayslipsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayslipsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = PayslipsViewModel_HiltModules.KeyModule.provide();
    // Throws if the provides method returned null, so a null key never enters the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final PayslipsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayslipsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static PayslipsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
