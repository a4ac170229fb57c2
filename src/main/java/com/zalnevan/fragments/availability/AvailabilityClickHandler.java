/*
 * Kind 0 sends the click to the companion's handleItemClick, and every other kind goes to
 * handleRemoveTimeClick; each receives the stored item and the clicked view.
 */
package com.zalnevan.fragments.availability;

import android.view.View;

// Dispatches clicks on an availability item's views, selected by kind.
public final class AvailabilityClickHandler implements View.OnClickListener {
  public AvailabilityClickHandler(AvailabilityItem item, int kind) {
    super();
    this.kind = kind;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: AvailabilityItem.Companion.handleItemClick(this.item, view);
         break;
      default: AvailabilityItem.Companion.handleRemoveTimeClick(this.item, view);
         break;
    }
  }

  public final int kind;

  public final AvailabilityItem item;
}
