/*
 * Registers IdentityMultiSelectViewModel with Hilt in two halves. KeyModule, installed in the
 * activity-retained component, adds the class name to the set of view model keys. BindsModule,
 * installed in the view model component, maps the same name to the view model, typed as ViewModel.
 */
package com.ixtetia.selection;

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

/**
 * Provides the map key and the binding for {@link IdentityMultiSelectViewModel}.
 */
public final class IdentityMultiSelectViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtetia.selection.IdentityMultiSelectViewModel";
    }

    private KeyModule() {
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The string here must stay identical to the one KeyModule.provide returns; otherwise the key
     * set and the map would disagree about this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixtetia.selection.IdentityMultiSelectViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(
        IdentityMultiSelectViewModel viewModel);

    private BindsModule() {
    }
  }

  private IdentityMultiSelectViewModel_HiltModules() {
  }
}
