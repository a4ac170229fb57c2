package com.zalnevan.fragments.compliance;

import android.view.View;

public final class IdentitySelectClickListener implements View.OnClickListener {
  public IdentitySelectClickListener(IdentitySelectFragment identityselectfragment, int type) {
    this.type = type;
    this.identityselectfragment = identityselectfragment;
  }

  @Override
  public final void onClick(View view) {
    // 0 is search and 1 is confirm; any other code deselects all, on the same fragment.
    switch (this.type) {
      case 0:
         IdentitySelectFragment.onSearchClick(this.identityselectfragment, view);
         return;
      case 1:
         IdentitySelectFragment.onConfirmClick(this.identityselectfragment, view);
         return;
      default:
         IdentitySelectFragment.onDeselectAllClick(this.identityselectfragment, view);
         return;
    }
  }

  public final int type;

  public final IdentitySelectFragment identityselectfragment;
}
