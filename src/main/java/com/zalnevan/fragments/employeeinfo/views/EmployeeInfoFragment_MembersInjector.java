/*
 * Injects an EmployeeInfoFragment's scheduler-provider and data-manager fields from two Dagger
 * providers captured at construction. injectMembers reads each provider once and routes the values
 * through the static setters, which write the fragment's fields directly.
 */
package com.zalnevan.fragments.employeeinfo.views;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmployeeInfoFragment_MembersInjector implements MembersInjector<EmployeeInfoFragment> {
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    private final Provider<DataManager> dataManagerProvider;

    /**
     * Providers are stored without null checks, so a null provider only fails when injectMembers
     * calls get on it.
     */
    public EmployeeInfoFragment_MembersInjector(Provider<BaseSchedulerProvider> baseSchedulerProvider,
                                                Provider<DataManager> dataManagerProvider) {
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<EmployeeInfoFragment> create(Provider<BaseSchedulerProvider> baseSchedulerProvider,
                                                   Provider<DataManager> dataManagerProvider) {
        return new EmployeeInfoFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider);
    }

    public static void injectBaseSchedulerProvider(EmployeeInfoFragment instance,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static void injectDataManager(EmployeeInfoFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(EmployeeInfoFragment instance) {
        // Scheduler provider is set before data manager, but neither setter reads the other field,
        // so this order carries no dependency.
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }
}
