/*
 * Dispatches IdentitySelectFragment clicks by an int code: 0 goes to the close handler, 1 to
 * select-all, and any other value to confirm-dismiss.
 */
package com.zalnevan.fragments.compliance;

import android.view.View;

public final class IdentitySelectAltClickListener implements View.OnClickListener {
  public IdentitySelectAltClickListener(IdentitySelectFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
         IdentitySelectFragment.onCloseClick(this.fragment, view);
         return;
      case 1:
         IdentitySelectFragment.onSelectAllClick(this.fragment, view);
         return;
      default:
         IdentitySelectFragment.onConfirmDismissClick(this.fragment, view);
         return;
    }
  }

  /**
   * Fixed at construction. Negative values and values above 1 all reach the confirm-dismiss
   * branch.
   */
  public final int type;

  public final IdentitySelectFragment fragment;
}
