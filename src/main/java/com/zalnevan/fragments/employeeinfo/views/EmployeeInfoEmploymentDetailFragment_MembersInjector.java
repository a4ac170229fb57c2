package com.zalnevan.fragments.employeeinfo.views;

import com.ixtetia.models.BaseSchedulerProvider;

import hb.a_2;

/**
 * Sets only baseSchedulerProvider; this fragment takes no dataManager.
 */
public final class EmployeeInfoEmploymentDetailFragment_MembersInjector implements a_2<EmployeeInfoEmploymentDetailFragment> {
    private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

    public EmployeeInfoEmploymentDetailFragment_MembersInjector(
            qc.a_2<BaseSchedulerProvider> baseSchedulerProvider) {
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static a_2<EmployeeInfoEmploymentDetailFragment> create(
            qc.a_2<BaseSchedulerProvider> baseSchedulerProvider) {
        return new EmployeeInfoEmploymentDetailFragment_MembersInjector(baseSchedulerProvider);
    }

    /**
     * Assigns the field directly, so it must stay visible within this package.
     */
    public static void injectBaseSchedulerProvider(EmployeeInfoEmploymentDetailFragment instance,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    @Override
    public void injectMembers(EmployeeInfoEmploymentDetailFragment instance) {
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    }
}
