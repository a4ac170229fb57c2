/*
 * Declares one method through which a RosterFragment receives its injected members.
 */
package com.zalnevan.fragments.pendingactions.pages.roster;

public interface RosterFragment_GeneratedInjector {
  void injectRosterFragment(RosterFragment rosterFragment);
}
