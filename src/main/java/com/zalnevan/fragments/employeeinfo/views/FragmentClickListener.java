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
            // Only 0 goes to onAddAddressClick; any other id falls through to onAddContactClick.
            case 0:
                EmployeeInfoFragment.onAddAddressClick(this.fragment, view);
                return;
            default:
                EmployeeInfoFragment.onAddContactClick(this.fragment, view);
                return;
        }
    }
}
