package com.zalnevan.fragments.bankaccount;

import androidx.lifecycle.ViewModel;

public final class BankAccountViewModel_HiltModules {
  private BankAccountViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This string must equal BankAccountViewModel's fully qualified name, so renaming or moving
      // the class means updating it.
      return "com.zalnevan.fragments.bankaccount.BankAccountViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BankAccountViewModel vm);
  }
}
