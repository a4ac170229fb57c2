/*
 * Serves the filter view model's key string as a Provider. A single shared instance is reached
 * through create, and both get and the static provide return KeyModule's string.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardIndividualVarianceFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {

    public static final class InstanceHolder {
        /**
         * Built once, when InstanceHolder is first touched on the first call to create. The
         * factory keeps no state, so one instance serves every caller.
         */
        private static final DashboardIndividualVarianceFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardIndividualVarianceFilterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static DashboardIndividualVarianceFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Returns the same string KeyModule gives, after passing it to Preconditions.checkNotNullFromProvides.
        String key = DashboardIndividualVarianceFilterViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    @Override
    public String get() {
        return provide();
    }
}
