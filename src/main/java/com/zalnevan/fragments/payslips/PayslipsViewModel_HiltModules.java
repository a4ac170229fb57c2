package com.zalnevan.fragments.payslips;

import androidx.lifecycle.ViewModel;

/**
 * The private constructor keeps this outer holder from being created. It only groups the two
 * nested modules.
 */
public final class PayslipsViewModel_HiltModules {
  private PayslipsViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it can be neither created nor subclassed from outside.
   * binds only declares PayslipsViewModel as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PayslipsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is PayslipsViewModel's fully qualified name written as a literal. Moving or renaming
     * the class does not update it.
     */
    public static String provide() {
      return "com.zalnevan.fragments.payslips.PayslipsViewModel";
    }
  }
}
