/*
 * Registers AnnouncementNavigationViewModel for Hilt's view model lookup; BindsModule supplies the
 * instance and KeyModule advertises its name.
 */
package com.zalnevan.fragments.announcements.navigation;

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

public final class AnnouncementNavigationViewModel_HiltModules {
    private AnnouncementNavigationViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Abstract binding: no code runs here; it only declares that the concrete view model
         * stands in for ViewModel in the map under the navigation class name.
         */
        @Binds
        @IntoMap
        @StringKey("com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(AnnouncementNavigationViewModel vm);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The key set entry must equal the map key above, even though the two sit in different
         * components, ViewModelComponent and ActivityRetainedComponent.
         */
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel";
        }
    }
}
