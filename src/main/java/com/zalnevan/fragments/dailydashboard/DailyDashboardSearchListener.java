/*
 * Handles clicks tied to a SearchView. Selector 0 goes to DailyDashboardFragment.onSearchViewClick
 * and every other selector goes to TeamListingFragment.expandSearchView, each with the stored
 * SearchView and the clicked view.
 */
package com.zalnevan.fragments.dailydashboard;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.zalnevan.fragments.teamlisting.TeamListingFragment;

public final class DailyDashboardSearchListener implements View.OnClickListener {
    public final SearchView view;
    public final int selector;

    public DailyDashboardSearchListener(final SearchView view, final int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                DailyDashboardFragment.onSearchViewClick(view, v);
                break;
            // Any non-zero selector, for example 1 or -1, takes the TeamListingFragment path.
            default:
                TeamListingFragment.expandSearchView(view, v);
        }
    }
}
