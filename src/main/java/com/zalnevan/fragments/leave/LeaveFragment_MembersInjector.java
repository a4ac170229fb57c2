/*
 * Injects a LeaveFragment's scheduler-provider and data-manager fields. The constructor or create
 * captures two Dagger providers. injectMembers reads one value from each and passes them to the
 * static setters, which assign the fields directly and may be called separately.
 */
package com.zalnevan.fragments.leave;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;

public final class LeaveFragment_MembersInjector implements MembersInjector<LeaveFragment> {
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    private final Provider<DataManager> dataManagerProvider;

    public LeaveFragment_MembersInjector(Provider<BaseSchedulerProvider> baseSchedulerProvider,
                                         Provider<DataManager> dataManagerProvider) {
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<LeaveFragment> create(Provider<BaseSchedulerProvider> baseSchedulerProvider,
                                            Provider<DataManager> dataManagerProvider) {
        return new LeaveFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider);
    }

    public static void injectBaseSchedulerProvider(LeaveFragment instance,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        // Writes the field without checks, so a null value is stored as is.
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static void injectDataManager(LeaveFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(LeaveFragment instance) {
        // Providers are read on each injectMembers call, so repeated injection replaces both
        // fields with whatever the providers then supply.
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }
}
