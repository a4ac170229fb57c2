/*
 * Forwards a view click with a stored index to one of two fragments: kind 0 calls
 * onDurationButtonClicked on a CustomFieldEntriesFragment, and any other kind calls
 * EmployeeInfoFragment.onItemClicked.
 */
package com.ixtetia.customfields;

import android.view.View;

import com.ixtetia.base.classes.BaseFragment;
import com.zalnevan.fragments.employeeinfo.views.EmployeeInfoFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;
    /**
     * Captured when the listener is created and passed to the handler with each click, so one
     * listener serves one item.
     */
    public final int index;

    public FragmentClickListener(BaseFragment baseFragment, int index, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CustomFieldEntriesFragment) fragment).onDurationButtonClicked(index, view);
                return;
            default:
                EmployeeInfoFragment.onItemClicked((EmployeeInfoFragment) fragment, index, view);
                return;
        }
    }
}
