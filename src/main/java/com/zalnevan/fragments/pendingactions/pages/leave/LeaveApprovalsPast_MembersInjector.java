/*
 * Fills a LeaveApprovalsPast's prefs field. Each injectMembers call asks the stored IPreference
 * provider for a value and passes it to the static injectPrefs, which assigns it and can also be
 * called directly without a provider.
 */
package com.zalnevan.fragments.pendingactions.pages.leave;

import javax.inject.Provider;

import com.ixtetia.datacache.IPreference;

import dagger.MembersInjector;

public final class LeaveApprovalsPast_MembersInjector implements MembersInjector<LeaveApprovalsPast> {
  private final Provider<IPreference> prefsProvider;

  public LeaveApprovalsPast_MembersInjector(Provider<IPreference> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LeaveApprovalsPast> create(Provider<IPreference> prefsProvider) {
    return new LeaveApprovalsPast_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LeaveApprovalsPast instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(LeaveApprovalsPast instance, IPreference prefs) {
    instance.prefs = prefs;
  }
}
