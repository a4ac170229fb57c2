package com.zalnevan.fragments.pendingactions.pages.leave;

import hd.Function1;

import vb.g_2;

// Applies the LeaveApprovalsPresenter mapping selected by kind.
public final class LeaveApprovalsPresenterMapper implements g_2 {
    public final int kind;
    public final Function1 function;

    public LeaveApprovalsPresenterMapper(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kinds 0 and 1 are fixed. Any other value, not only 2, maps pending approvals, and the
        // function is passed through as given.
        switch (i) {
            case 0:
                return LeaveApprovalsPresenter.mapLoadPastApprovals(function1, obj);
            case 1:
                return LeaveApprovalsPresenter.mapOnApproveClicked(function1, obj);
            default:
                return LeaveApprovalsPresenter.mapLoadPendingApprovals(function1, obj);
        }
    }
}
