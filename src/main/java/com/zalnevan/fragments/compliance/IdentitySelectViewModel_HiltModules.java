/*
 * Registers IdentitySelectViewModel with Hilt's view-model lookup. BindsModule adds it to a
 * string-keyed ViewModel map in the ViewModelComponent. KeyModule contributes the same string to a
 * key set in the ActivityRetainedComponent. The two literals must stay identical so the key and
 * the map entry match.
 */
package com.zalnevan.fragments.compliance;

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

public final class IdentitySelectViewModel_HiltModules {
  /**
   * The private constructor prevents instances, because the class only holds the nested modules.
   */
  private IdentitySelectViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A request for IdentitySelectViewModel is exposed as a ViewModel under its fully qualified
     * class name, so no method body is needed.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.compliance.IdentitySelectViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(IdentitySelectViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * IntoSet adds this string to the set that every module contributes under the KeySet
     * qualifier.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zalnevan.fragments.compliance.IdentitySelectViewModel";
    }
  }
}
