/*
 * Forwards each swipe-to-refresh gesture from a SwipeRefreshLayout to
 * IdentitySelectFragment.onSwipeRefresh for the stored fragment.
 */
package com.zalnevan.fragments.compliance;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class IdentitySelectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public IdentitySelectRefreshListener(IdentitySelectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    IdentitySelectFragment.onSwipeRefresh(this.fragment);
  }

  /**
   * Held by a strong reference, so the fragment stays reachable for as long as a layout keeps this
   * listener.
   */
  public final IdentitySelectFragment fragment;
}
