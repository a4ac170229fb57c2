/*
 * Registers BankAccountViewModel through two nested modules. KeyModule, installed in the
 * activity-retained component, adds the class's fully qualified name to the HiltViewModelMap key
 * set. BindsModule, in the view model component, puts the view model into a string-keyed map under
 * that same name.
 */
package com.zalnevan.fragments.bankaccount;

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
  /**
   * The outer class only groups the modules, so its private constructor prevents instances.
   */
  private BankAccountViewModel_HiltModules() {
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
      return "com.zalnevan.fragments.bankaccount.BankAccountViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.bankaccount.BankAccountViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BankAccountViewModel vm);
  }
}
