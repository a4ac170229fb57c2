/*
 * Passes a click on an UnavailableDateItem to one of two handlers on its companion, chosen by
 * mode.
 */
package com.zalnevan.fragments.availability;

import android.view.View;

public final class UnavailableDateItemActionListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int mode;
    public final UnavailableDateItem item;

    public UnavailableDateItemActionListener(UnavailableDateItem item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        UnavailableDateItem item = this.item;
        // Only mode 0 goes to the item-click handler. Every other value, not just 1, removes a
        // time.
        if (mode != 0) {
            UnavailableDateItem.Companion.handleRemoveTimeClick(item, view);
        } else {
            UnavailableDateItem.Companion.handleItemClick(item, view);
        }

    }
}
