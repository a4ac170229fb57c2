package com.zalnevan.fragments.dashboardIndividualVariance;

import androidx.lifecycle.ViewModel;

public final class DashboardIndividualVarianceFilterViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            // This string equals the view model's fully qualified class name. Keep the two in step
            // if the class is moved or renamed.
            return "com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterViewModel";
        }
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(DashboardIndividualVarianceFilterViewModel vm);
    }

    private DashboardIndividualVarianceFilterViewModel_HiltModules() {
    }
}
