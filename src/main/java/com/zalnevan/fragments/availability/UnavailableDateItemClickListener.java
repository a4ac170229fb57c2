/*
 * Passes a click on an UnavailableDateItem to its companion's date, add-time or time handler,
 * depending on mode.
 */
package com.zalnevan.fragments.availability;

import android.view.View;

public final class UnavailableDateItemClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int mode;
    public final UnavailableDateItem item;

    public UnavailableDateItemClickListener(UnavailableDateItem item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        UnavailableDateItem item = this.item;
        // 0 selects the date handler and 1 selects add-time. Any other value, such as 2 or -1,
        // falls through to the time handler.
        switch (mode) {
            case 0:
                UnavailableDateItem.Companion.handleDateClick(item, view);
                return;
            case 1:
                UnavailableDateItem.Companion.handleAddTimeClick(item, view);
                return;
            default:
                UnavailableDateItem.Companion.handleTimeClick(item, view);
        }
    }
}
