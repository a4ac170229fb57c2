/*
 * Declares the hook a component uses to inject TeamListingFragment instances.
 */
package com.zalnevan.fragments.teamlisting;

public interface TeamListingFragment_GeneratedInjector {
  void injectTeamListingFragment(TeamListingFragment teamListingFragment);
}
