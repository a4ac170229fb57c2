/*
 * Declares the single call that injects a RosterEntryDetailsFragment's dependencies into the given
 * instance.
 */
package com.ixtetia.rosterentrydetails;

public interface RosterEntryDetailsFragment_GeneratedInjector {
  void injectRosterEntryDetailsFragment(RosterEntryDetailsFragment rosterEntryDetailsFragment);
}
