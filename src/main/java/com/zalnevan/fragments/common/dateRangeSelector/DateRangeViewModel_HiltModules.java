/*
 * Registers DateRangeViewModel with Hilt's view-model lookup through two modules. One binds the
 * view model into a string-keyed ViewModel map in the ViewModelComponent. The other adds the same
 * string to a key set in the ActivityRetainedComponent. The two literals are identical, so
 * renaming one alone would separate the map entry from its key.
 */
package com.zalnevan.fragments.common.dateRangeSelector;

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

public final class DateRangeViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, since the class only groups the two nested
   * modules.
   */
  private DateRangeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds needs no body: a DateRangeViewModel request is exposed as a ViewModel under the fully
     * qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DateRangeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * IntoSet merges this string into the set that every module contributes under the KeySet
     * qualifier.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel";
    }
  }
}
