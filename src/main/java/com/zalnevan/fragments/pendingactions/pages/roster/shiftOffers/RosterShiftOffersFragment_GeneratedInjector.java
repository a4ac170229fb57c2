/*
 * Declares one method that injects the members of a RosterShiftOffersFragment.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers;

public interface RosterShiftOffersFragment_GeneratedInjector {
  void injectRosterShiftOffersFragment(RosterShiftOffersFragment rosterShiftOffersFragment);
}
