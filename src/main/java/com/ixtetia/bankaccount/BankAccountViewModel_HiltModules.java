package com.ixtetia.bankaccount;

import androidx.lifecycle.ViewModel;

public final class BankAccountViewModel_HiltModules {
  private BankAccountViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as ViewModel, to be looked up under the key from KeyModule.
     */
    public abstract ViewModel binds(BankAccountViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.ixtetia.bankaccount.BankAccountViewModel";
    }
  }
}
