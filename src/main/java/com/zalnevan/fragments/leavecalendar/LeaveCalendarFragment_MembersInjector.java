/*
 * Sets the WebService field on a LeaveCalendarFragment. On each call, injectMembers takes one
 * value from the stored provider and assigns it through the static injectWebService, which can
 * also be called directly.
 */
package com.zalnevan.fragments.leavecalendar;

import javax.inject.Provider;

import com.ixtetia.networking.WebService;

import dagger.MembersInjector;

public final class LeaveCalendarFragment_MembersInjector implements MembersInjector<LeaveCalendarFragment> {
    private final Provider<WebService> webServiceProvider;

    public LeaveCalendarFragment_MembersInjector(Provider<WebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    public static MembersInjector<LeaveCalendarFragment> create(
            Provider<WebService> webServiceProvider) {
        return new LeaveCalendarFragment_MembersInjector(webServiceProvider);
    }

    @Override
    public void injectMembers(LeaveCalendarFragment instance) {
        // The provider is read on each injection rather than at construction, so the instance
        // received depends on the provider's scoping.
        injectWebService(instance, webServiceProvider.get());
    }

    public static void injectWebService(LeaveCalendarFragment instance, WebService webService) {
        instance.webService = webService;
    }
}
