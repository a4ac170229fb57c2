package com.zalnevan.fragments.leavecalendar;

import com.ixtetia.networking.WebService;

import hb.a_2;

/**
 * Assigns webService directly, so that field must remain visible within this package.
 */
public final class LeaveCalendarFragment_MembersInjector implements a_2<LeaveCalendarFragment> {
    private final qc.a_2<WebService> webServiceProvider;

    public LeaveCalendarFragment_MembersInjector(qc.a_2<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    public static a_2<LeaveCalendarFragment> create(
            qc.a_2<WebService> webServiceProvider) {
        return new LeaveCalendarFragment_MembersInjector(webServiceProvider);
    }

    @Override
    public void injectMembers(LeaveCalendarFragment instance) {
        // Calls get() on the provider once per injection.
        injectWebService(instance, webServiceProvider.get());
    }

    public static void injectWebService(LeaveCalendarFragment instance, WebService webService) {
        instance.webService = webService;
    }
}
