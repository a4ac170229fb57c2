/*
 * Routes a view click to one of four static handlers on LeaveApplicationFragment. The handler is
 * chosen by the kind fixed at construction, so one listener class can be attached to several
 * buttons.
 */
package com.zalnevan.fragments.leaveapplication;

import android.view.View;

/**
 * Kinds 0, 1 and 2 select the fab, approve and reject handlers. Every other value, including
 * negatives, goes to the withdraw handler.
 */
public final class FragmentButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so a given listener always calls the same handler.
     */
    public final int kind;
    public final LeaveApplicationFragment fragment;

    public FragmentButtonClickListener(LeaveApplicationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (this.kind) {
            case 0:
                LeaveApplicationFragment.onFabClick(this.fragment, view);
                return;
            case 1:
                LeaveApplicationFragment.onApproveClick(this.fragment, view);
                return;
            case 2:
                LeaveApplicationFragment.onRejectClick(this.fragment, view);
                return;
            default:
                LeaveApplicationFragment.onWithdrawClick(this.fragment, view);
                return;
        }
    }
}
