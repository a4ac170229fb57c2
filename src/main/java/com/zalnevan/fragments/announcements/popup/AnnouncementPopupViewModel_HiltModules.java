/*
 * Registers AnnouncementPopupViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into a map keyed by its fully qualified class name in the view model component, and
 * KeyModule adds that same name to a key set in the activity-retained component.
 */
package com.zalnevan.fragments.announcements.popup;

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

public final class AnnouncementPopupViewModel_HiltModules {
  private AnnouncementPopupViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string returned by KeyModule.provide must stay identical, or the
     * lookup cannot pair the key with the view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AnnouncementPopupViewModel vm);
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
      return "com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel";
    }
  }
}
