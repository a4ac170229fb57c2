/*
 * Routes a click to one of two static handlers on DashboardIndividualVarianceFilterFragment,
 * chosen by the index fixed at construction.
 */
package com.zalnevan.fragments.dashboardIndividualVariance;

import android.view.View;

public final class FilterActionClickListener implements View.OnClickListener {
    public final int index;
    public final DashboardIndividualVarianceFilterFragment fragment;

    public FilterActionClickListener(DashboardIndividualVarianceFilterFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        DashboardIndividualVarianceFilterFragment fragment = this.fragment;
        // Index 0 goes to the close handler; any other value, such as 1 or -1, goes to the
        // range-button handler.
        switch (i) {
            case 0:
                DashboardIndividualVarianceFilterFragment.onCloseClickHandler(fragment, view);
                return;
            default:
                DashboardIndividualVarianceFilterFragment.onRangeButtonClickHandler(fragment, view);
                return;
        }
    }
}
