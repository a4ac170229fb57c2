package com.zalnevan.fragments.leaveapplication;

import android.view.View;

/**
 * One class serves two view clicks on the fragment. Kind 0 selects the partial days handler, and
 * any other value the add attachment one.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final LeaveApplicationFragment fragment;

    public FragmentClickListener(LeaveApplicationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LeaveApplicationFragment.onPartialDaysClick(this.fragment, view);
                return;
            default:
                LeaveApplicationFragment.onAddAttachmentClick(this.fragment, view);
                return;
        }
    }
}
