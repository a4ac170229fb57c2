package com.zalnevan.fragments.employeeinfo.views;

import android.view.View;

/**
 * Like ContactClickListener without a contact: sourceId alone picks the handler.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int sourceId;
    public final EmployeeInfoFragment fragment;

    public FragmentClickListener(EmployeeInfoFragment fragment, int sourceId) {
        this.sourceId = sourceId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // sourceId selects which fragment handler receives the click
        switch (this.sourceId) {
            // Only 0 goes to onPrimaryClick; any other id falls through to onSecondaryClick.
            case 0:
                EmployeeInfoFragment.onPrimaryClick(this.fragment, view);
                return;
            default:
                EmployeeInfoFragment.onSecondaryClick(this.fragment, view);
                return;
        }
    }
}
