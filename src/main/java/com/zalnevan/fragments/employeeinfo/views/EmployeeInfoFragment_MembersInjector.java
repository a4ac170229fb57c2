package com.zalnevan.fragments.employeeinfo.views;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import hb.a_2;

/**
 * Sets baseSchedulerProvider and dataManager on EmployeeInfoFragment in that order.
 */
public final class EmployeeInfoFragment_MembersInjector implements a_2<EmployeeInfoFragment> {
    private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

    private final qc.a_2<DataManager> dataManagerProvider;

    public EmployeeInfoFragment_MembersInjector(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
                                                qc.a_2<DataManager> dataManagerProvider) {
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static a_2<EmployeeInfoFragment> create(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
                                                   qc.a_2<DataManager> dataManagerProvider) {
        return new EmployeeInfoFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider);
    }

    /**
     * Both setters write fields directly, so those fields must stay non-private and visible within
     * this package.
     */
    public static void injectBaseSchedulerProvider(EmployeeInfoFragment instance,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static void injectDataManager(EmployeeInfoFragment instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    @Override
    public void injectMembers(EmployeeInfoFragment instance) {
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
        injectDataManager(instance, dataManagerProvider.get());
    }
}
