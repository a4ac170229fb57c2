/*
 * Registers DashboardIndividualVarianceFilterViewModel with Hilt in two halves. KeyModule adds the
 * class name to the activity-retained key set. BindsModule maps that same name to the view model
 * inside the view-model component, so Hilt can find the binding by key.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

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

public final class DashboardIndividualVarianceFilterViewModel_HiltModules {

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            // Must stay identical to the StringKey on binds; a mismatch leaves this key without a
            // matching map entry.
            return "com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterViewModel";
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(DashboardIndividualVarianceFilterViewModel vm);
    }

    /**
     * Serves only as a holder for the two modules, so it cannot be instantiated.
     */
    private DashboardIndividualVarianceFilterViewModel_HiltModules() {
    }
}
