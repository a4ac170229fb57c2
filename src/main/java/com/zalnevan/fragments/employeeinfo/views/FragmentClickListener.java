package com.zalnevan.fragments.employeeinfo.views;

import android.view.View;

/**
 * Like ContactClickListener without a contact: sourceId alone picks the handler.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int sourceId;
    public final EmployeeInfoFragment fragment;

    public FragmentClickListener(EmployeeInfoFragment callback, int sourceId) {
        this.sourceId = sourceId;
        this.fragment = callback;
    }

    @Override
    public final void onClick(View callbackArg_0) {
        // sourceId selects which fragment handler receives the click
        switch (this.sourceId) {
            // Only 0 goes to onPrimaryClick; any other id falls through to onSecondaryClick.
            case 0:
                EmployeeInfoFragment.onPrimaryClick(this.fragment, callbackArg_0);
                return;
            default:
                EmployeeInfoFragment.onSecondaryClick(this.fragment, callbackArg_0);
                return;
        }
    }
}
