package com.zalnevan.fragments.leave;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import hb.a_2;

/**
 * Sets LeaveFragment's baseSchedulerProvider and then its dataManager from the sources held here.
 */
public final class LeaveFragment_MembersInjector implements a_2<LeaveFragment> {
    private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

    private final qc.a_2<DataManager> dataManagerProvider;

    public LeaveFragment_MembersInjector(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
                                         qc.a_2<DataManager> dataManagerProvider) {
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static a_2<LeaveFragment> create(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
                                            qc.a_2<DataManager> dataManagerProvider) {
        return new LeaveFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider);
    }

    /**
     * Static, so one field can be set alone; it writes the field directly, so the field must stay
     * visible within this package.
     */
    public static void injectBaseSchedulerProvider(LeaveFragment instance,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static void injectDataManager(LeaveFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(LeaveFragment instance) {
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }
}
