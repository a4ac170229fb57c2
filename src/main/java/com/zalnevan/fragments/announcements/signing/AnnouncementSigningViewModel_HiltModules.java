/*
 * Registers AnnouncementSigningViewModel with Hilt through two Dagger modules. BindsModule,
 * installed in the view-model component, adds the view model to a map of ViewModel bindings under
 * its fully qualified class name. KeyModule, installed in the activity-retained component, adds
 * that same name to a key set. Because both strings are identical, a name found in the key set
 * leads to the binding in the map.
 */
package com.zalnevan.fragments.announcements.signing;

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

public final class AnnouncementSigningViewModel_HiltModules {
  private AnnouncementSigningViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.announcements.signing.AnnouncementSigningViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AnnouncementSigningViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    // Map key under which the view model is bound.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zalnevan.fragments.announcements.signing.AnnouncementSigningViewModel";
    }
  }
}
