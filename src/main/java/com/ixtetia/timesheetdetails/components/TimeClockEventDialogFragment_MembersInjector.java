/*
 * Supplies a TimeClockEventDialogFragment's dataManager field from a DataManager provider, for
 * Dagger's member injection.
 */
package com.ixtetia.timesheetdetails.components;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimeClockEventDialogFragment_MembersInjector implements MembersInjector<TimeClockEventDialogFragment> {
    /**
     * Read anew on every injectMembers call, so each injection receives whatever the provider
     * returns then.
     */
    private final Provider<DataManager> dataManagerProvider;

    public TimeClockEventDialogFragment_MembersInjector(Provider<DataManager> provider) {
        this.dataManagerProvider = provider;
    }

    public static MembersInjector<TimeClockEventDialogFragment> create(Provider<DataManager> provider) {
        return new TimeClockEventDialogFragment_MembersInjector(provider);
    }

    /**
     * Assigns the field directly, which requires dataManager to be reachable from this package; a
     * null argument is stored unchanged.
     */
    public static void injectDataManager(TimeClockEventDialogFragment timeClockEventDialogFragment, DataManager dataManager) {
        timeClockEventDialogFragment.dataManager = dataManager;
    }

    public void injectMembers(TimeClockEventDialogFragment timeClockEventDialogFragment) {
        injectDataManager(timeClockEventDialogFragment, this.dataManagerProvider.get());
    }
}
