/*
 * Routes a view click to one of four static DailyDashboardFragment handlers. The handler is chosen
 * by the selector fixed at construction, and the fragment and the clicked view are passed through
 * unchanged, so one class can serve several buttons.
 */
package com.zalnevan.fragments.dailydashboard;

import android.view.View;

public final class DailyDashboardActionListener implements View.OnClickListener {
    public final DailyDashboardFragment fragment;
    public final int selector;

    public DailyDashboardActionListener(final DailyDashboardFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                DailyDashboardFragment.onPrevDayClick(this.fragment, view);
                break;
            case 1:
                DailyDashboardFragment.onCostingFilterClick(this.fragment, view);
                break;
            case 2:
                DailyDashboardFragment.onTimeclockEventsFilterClick(this.fragment, view);
                break;
            // Selector 3 and any value other than 0, 1 or 2, such as 9 or -1, reach
            // onActualEntriesFilterClick rather than failing.
            default:
                DailyDashboardFragment.onActualEntriesFilterClick(this.fragment, view);
        }
    }
}
