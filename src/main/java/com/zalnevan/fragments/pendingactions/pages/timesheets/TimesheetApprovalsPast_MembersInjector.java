/*
 * Sets the single prefs field of a TimesheetApprovalsPast from a Dagger provider: injectMembers
 * fetches a value on each call and passes it to the static injectPrefs, which callers can also use
 * to set the field without a provider.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets;

import com.ixtetia.datacache.IPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimesheetApprovalsPast_MembersInjector implements MembersInjector<TimesheetApprovalsPast> {
  private final Provider<IPreference> prefsProvider;

  public TimesheetApprovalsPast_MembersInjector(Provider<IPreference> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<TimesheetApprovalsPast> create(
      Provider<IPreference> prefsProvider) {
    return new TimesheetApprovalsPast_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(TimesheetApprovalsPast instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(TimesheetApprovalsPast instance, IPreference prefs) {
    instance.prefs = prefs;
  }
}
