/*
 * Handles a click by calling a static TimeClockFragment handler with the fragment and the clicked
 * view. Index 0 opens location settings, and any other index runs the fragment's permission check.
 */
package com.ixtetia.timeclock;

import android.view.View;

public final class TimeClockTimeClickListener implements View.OnClickListener {
    public final int index;
    public final TimeClockFragment timeClockFragment;

    public TimeClockTimeClickListener(TimeClockFragment timeClockFragment, int index) {
        this.index = index;
        this.timeClockFragment = timeClockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        TimeClockFragment timeClockFragment = this.timeClockFragment;
        // Example: index 1 or -1 runs checkPermissions.
        switch (index) {
            case 0:
                TimeClockFragment.openLocationSettings(timeClockFragment, view);
                return;
            default:
                TimeClockFragment.checkPermissions(timeClockFragment, view);
                return;
        }
    }
}
