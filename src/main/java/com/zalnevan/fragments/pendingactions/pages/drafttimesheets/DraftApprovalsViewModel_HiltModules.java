/*
 * Registers DraftApprovalsViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule, installed in the ViewModelComponent, puts the view model into a map keyed by its
 * fully qualified class name. KeyModule, installed in the ActivityRetainedComponent, adds the same
 * name to a key set.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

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

public final class DraftApprovalsViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a holder for the two modules only.
   */
  private DraftApprovalsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DraftApprovalsViewModel vm);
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
      // This must stay identical to the StringKey on binds, since the set entry and the map key
      // name the same view model.
      return "com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsViewModel";
    }
  }
}
