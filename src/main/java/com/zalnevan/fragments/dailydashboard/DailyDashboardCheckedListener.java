/*
 * Forwards a compound button's checked-state change, with the button and its new state, to one of
 * three static DailyDashboardFragment handlers picked by the selector given at construction.
 */
package com.zalnevan.fragments.dailydashboard;

import android.widget.CompoundButton;

public final class DailyDashboardCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DailyDashboardFragment fragment;
    public final int selector;

    public DailyDashboardCheckedListener(final DailyDashboardFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (selector) {
            case 0:
                DailyDashboardFragment.onDirectReportsChecked(this.fragment, view, isChecked);
                break;
            case 1:
                DailyDashboardFragment.onVarianceChecked(this.fragment, view, isChecked);
                break;
            // Any selector other than 0 or 1, for example 2 or 7, reaches
            // onScheduledEntriesChecked.
            default:
                DailyDashboardFragment.onScheduledEntriesChecked(this.fragment, view, isChecked);
        }
    }
}
