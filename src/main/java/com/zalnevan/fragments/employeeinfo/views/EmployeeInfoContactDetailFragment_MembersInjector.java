/*
 * Fills an EmployeeInfoContactDetailFragment's scheduler-provider and data-manager fields from
 * Dagger providers. The constructor or create captures the two providers. injectMembers pulls one
 * value from each, scheduler first, and hands them to the static setters, which assign the fields
 * directly and can also be called alone.
 */
package com.zalnevan.fragments.employeeinfo.views;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmployeeInfoContactDetailFragment_MembersInjector implements MembersInjector<EmployeeInfoContactDetailFragment> {
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    private final Provider<DataManager> dataManagerProvider;

    public EmployeeInfoContactDetailFragment_MembersInjector(Provider<BaseSchedulerProvider> baseSchedulerProvider,
                                                             Provider<DataManager> dataManagerProvider) {
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<EmployeeInfoContactDetailFragment> create(Provider<BaseSchedulerProvider> baseSchedulerProvider,
                                                                Provider<DataManager> dataManagerProvider) {
        return new EmployeeInfoContactDetailFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider);
    }

    public static void injectBaseSchedulerProvider(EmployeeInfoContactDetailFragment instance,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        // Assigns the field directly, so the fragment's field must not be private.
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static void injectDataManager(EmployeeInfoContactDetailFragment instance,
                                         DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    /**
     * Each call asks both providers again with get(), so whether the fragment gets a shared or a
     * fresh instance depends on how those providers are bound.
     */
    public void injectMembers(EmployeeInfoContactDetailFragment instance) {
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }
}
