package com.zalnevan.fragments.pendingactions.pages.leave;

import hd.Function1;

import vb.e_2;

// Passes the value to the LeaveApprovalsPresenter handler selected by kind.
public final class LeaveApprovalsPresenterOtherConsumer implements e_2 {
    public final int kind;
    public final Function1 function;

    public LeaveApprovalsPresenterOtherConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Result and error handlers are split between this class and
        // LeaveApprovalsPresenterConsumer, so one kind number means a different handler in each.
        // Kinds above 2 reach consumeRejectError.
        switch (i) {
            case 0:
                LeaveApprovalsPresenter.consumeLoadPastApprovalsResult(function1, obj);
                return;
            case 1:
                LeaveApprovalsPresenter.consumeApproveResult(function1, obj);
                return;
            case 2:
                LeaveApprovalsPresenter.consumeLoadPendingApprovalsResult(function1, obj);
                return;
            default:
                LeaveApprovalsPresenter.consumeRejectError(function1, obj);
                return;
        }
    }
}
