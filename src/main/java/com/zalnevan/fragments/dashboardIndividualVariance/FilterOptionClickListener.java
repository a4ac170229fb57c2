/*
 * Routes a click to one of two static handlers on DashboardIndividualVarianceFilterFragment,
 * chosen by the index fixed at construction.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

import android.view.View;

public final class FilterOptionClickListener implements View.OnClickListener {
    public final int index;
    public final DashboardIndividualVarianceFilterFragment fragment;

    public FilterOptionClickListener(DashboardIndividualVarianceFilterFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        DashboardIndividualVarianceFilterFragment fragment = this.fragment;
        // Index 0 goes to the save handler; any other value, such as 1 or -1, goes to the date
        // handler.
        switch (i) {
            case 0:
                DashboardIndividualVarianceFilterFragment.onSaveClickHandler(fragment, view);
                return;
            default:
                DashboardIndividualVarianceFilterFragment.onDateClickHandler(fragment, view);
                return;
        }
    }
}
