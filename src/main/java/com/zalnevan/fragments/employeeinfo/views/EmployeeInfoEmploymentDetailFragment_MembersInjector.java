/*
 * Injects only the scheduler-provider field of an EmployeeInfoEmploymentDetailFragment.
 * injectMembers queries the captured Dagger provider and assigns its value through the static
 * setter, which can also be called by itself.
 */
package com.zalnevan.fragments.employeeinfo.views;

import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmployeeInfoEmploymentDetailFragment_MembersInjector implements MembersInjector<EmployeeInfoEmploymentDetailFragment> {
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    public EmployeeInfoEmploymentDetailFragment_MembersInjector(
            Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    public static MembersInjector<EmployeeInfoEmploymentDetailFragment> create(
            Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        return new EmployeeInfoEmploymentDetailFragment_MembersInjector(baseSchedulerProvider);
    }

    public static void injectBaseSchedulerProvider(EmployeeInfoEmploymentDetailFragment instance,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        instance.baseSchedulerProvider = baseSchedulerProvider;
    }

    @Override
    public void injectMembers(EmployeeInfoEmploymentDetailFragment instance) {
        // Queries the provider on every call, so a second injectMembers overwrites the field with
        // whatever the provider returns then.
        injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    }
}
