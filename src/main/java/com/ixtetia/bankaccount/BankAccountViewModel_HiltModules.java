/*
 * Registers BankAccountViewModel with Hilt: one module binds it into the view-model map, and the
 * other adds its key to the key set.
 */
package com.ixtetia.bankaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankAccountViewModel_HiltModules {
  private BankAccountViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map under its fully qualified class name as the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixtetia.bankaccount.BankAccountViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BankAccountViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the map key above; the two must match for the key in the set
     * to find its binding.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtetia.bankaccount.BankAccountViewModel";
    }
  }
}
