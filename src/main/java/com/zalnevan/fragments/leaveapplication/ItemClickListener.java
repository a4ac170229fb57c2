package com.zalnevan.fragments.leaveapplication;

import android.view.View;

/**
 * Same pattern as FragmentClickListener, but it also carries the list item it was bound to. Kind 0
 * selects the leave type handler, and any other value the leave reason one.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final LeaveApplicationFragment fragment;
    public final LeaveApplicationItem item;

    public ItemClickListener(LeaveApplicationFragment fragment, LeaveApplicationItem item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LeaveApplicationFragment.onLeaveTypeClick(this.fragment, this.item, view);
                return;
            default:
                LeaveApplicationFragment.onLeaveReasonClick(this.fragment, this.item, view);
                return;
        }
    }
}
