/*
 * Declares the single method used to inject members into a RosterShiftEntriesFragment.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries;

public interface RosterShiftEntriesFragment_GeneratedInjector {
  void injectRosterShiftEntriesFragment(RosterShiftEntriesFragment rosterShiftEntriesFragment);
}
