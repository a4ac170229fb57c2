/*
 * Registers BankAccountDetailViewModel for Hilt view model lookup in two parts. One binds the
 * instance into the ViewModel map, and the other adds a string to the key set. Both use the fully
 * qualified class name.
 */
package com.ixtetia.bankaccountdetail;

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

public final class BankAccountDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this class a plain holder of the two nested modules.
   */
  private BankAccountDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtetia.bankaccountdetail.BankAccountDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BankAccountDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtetia.bankaccountdetail.BankAccountDetailViewModel";
    }
  }
}
