/*
 * Dispatches clicks to one of five static DailyDashboardFragment handlers, choosing by the
 * selector stored at construction and passing along the fragment and the clicked view. Both fields
 * are final, so each instance stays bound to one handler for its lifetime.
 */
package com.zalnevan.fragments.dailydashboard;

import android.view.View;

public final class DailyDashboardClickListener implements View.OnClickListener {
    public final DailyDashboardFragment fragment;
    public final int selector;

    public DailyDashboardClickListener(final DailyDashboardFragment fragment, final int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 0:
                DailyDashboardFragment.onDateButtonClick(this.fragment, view);
                break;
            case 1:
                DailyDashboardFragment.onNextDayClick(this.fragment, view);
                break;
            case 2:
                DailyDashboardFragment.onDirectReportsFilterClick(this.fragment, view);
                break;
            case 3:
                DailyDashboardFragment.onVarianceFilterClick(this.fragment, view);
                break;
            // Selector 4 and any other unmatched value land here.
            default:
                DailyDashboardFragment.onScheduledEntriesFilterClick(this.fragment, view);
        }
    }
}
