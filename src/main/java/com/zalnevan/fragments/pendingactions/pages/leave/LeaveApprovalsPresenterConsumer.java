package com.zalnevan.fragments.pendingactions.pages.leave;

import hd.Function1;

import vb.e_2;

// Passes the value to the LeaveApprovalsPresenter handler selected by kind.
public final class LeaveApprovalsPresenterConsumer implements e_2 {
    public final int kind;
    public final Function1 function;

    /**
     * The function comes first and kind second.
     */
    public LeaveApprovalsPresenterConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Kinds 0 to 3 pick explicit handlers. Kind 4 and any unknown value reach
        // consumeRejectResult. accept returns nothing, so handlers act only through side effects.
        switch (i) {
            case 0:
                LeaveApprovalsPresenter.consumeLoadPastApprovalsCount(function1, obj);
                return;
            case 1:
                LeaveApprovalsPresenter.consumeLoadPastApprovalsError(function1, obj);
                return;
            case 2:
                LeaveApprovalsPresenter.consumeApproveClicked(function1, obj);
                return;
            case 3:
                LeaveApprovalsPresenter.consumeLoadPendingApprovals(function1, obj);
                return;
            default:
                LeaveApprovalsPresenter.consumeRejectResult(function1, obj);
                return;
        }
    }
}
