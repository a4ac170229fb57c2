/*
 * Registers WhatsNewViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * view model into a map in the view model component, keyed by its fully qualified class name.
 * KeyModule adds the same name to a key set in the activity-retained component.
 */
package com.zalnevan.fragments.whatsnew;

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

public final class WhatsNewViewModel_HiltModules {
  private WhatsNewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.whatsnew.WhatsNewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WhatsNewViewModel vm);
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
      // Must equal the @StringKey on binds character for character, or the key set and the map
      // entry will not line up.
      return "com.zalnevan.fragments.whatsnew.WhatsNewViewModel";
    }
  }
}
