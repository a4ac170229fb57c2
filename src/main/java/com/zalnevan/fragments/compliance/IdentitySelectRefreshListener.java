package com.zalnevan.fragments.compliance;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class IdentitySelectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public IdentitySelectRefreshListener(IdentitySelectFragment identityselectfragment) {
    this.identityselectfragment = identityselectfragment;
  }

  @Override
  public final void onRefresh() {
    // Holds the fragment strongly, so the fragment stays reachable as long as the layout keeps
    // this listener.
    IdentitySelectFragment.onSwipeRefresh(this.identityselectfragment);
  }

  public final IdentitySelectFragment identityselectfragment;
}
