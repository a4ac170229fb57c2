package com.ixtetia.main.viewmodels;

import androidx.lifecycle.ViewModel;

public final class LoginViewModel_HiltModules
{
  private LoginViewModel_HiltModules()
  {
  }

  public abstract static class BindsModule
  {
    private BindsModule()
    {
    }

    public abstract ViewModel binds(LoginViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is LoginViewModel's fully qualified name written as a literal. Renaming or moving
     * that class requires changing this string.
     */
    public static String provide() {
      return "com.ixtetia.main.viewmodels.LoginViewModel";
    }
  }
}
