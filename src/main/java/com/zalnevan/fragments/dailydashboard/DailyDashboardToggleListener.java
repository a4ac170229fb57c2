/*
 * Passes checked-state changes for the costing, timeclock-events and actual-entries toggles to the
 * matching static DailyDashboardFragment handler. The handler is keyed by the selector fixed in
 * the constructor, and the button and its new state are forwarded.
 */
package com.zalnevan.fragments.dailydashboard;

import android.widget.CompoundButton;

public final class DailyDashboardToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DailyDashboardFragment fragment;
    public final int selector;

    public DailyDashboardToggleListener(final DailyDashboardFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (selector) {
            case 0:
                DailyDashboardFragment.onCostingChecked(this.fragment, view, isChecked);
                break;
            case 1:
                DailyDashboardFragment.onTimeclockEventsChecked(this.fragment, view, isChecked);
                break;
            // Selector 2 and any other unmatched value go to onActualEntriesChecked.
            default:
                DailyDashboardFragment.onActualEntriesChecked(this.fragment, view, isChecked);
        }
    }
}
