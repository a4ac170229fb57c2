/*
 * Dispatches IdentitySelectFragment clicks by an int code: 0 opens search, 1 confirms, and any
 * other value deselects all.
 */
package com.zalnevan.fragments.compliance;

import android.view.View;

public final class IdentitySelectClickListener implements View.OnClickListener {
  public IdentitySelectClickListener(IdentitySelectFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0:
         IdentitySelectFragment.onSearchClick(this.fragment, view);
         return;
      case 1:
         IdentitySelectFragment.onConfirmClick(this.fragment, view);
         return;
      default:
         IdentitySelectFragment.onDeselectAllClick(this.fragment, view);
         return;
    }
  }

  /**
   * Fixed at construction. For example, code 2 or -1 both reach onDeselectAllClick.
   */
  public final int type;

  public final IdentitySelectFragment fragment;
}
