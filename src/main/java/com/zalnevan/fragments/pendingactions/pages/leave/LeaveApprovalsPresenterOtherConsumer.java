package com.zalnevan.fragments.pendingactions.pages.leave;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

// Passes the value to the LeaveApprovalsPresenter callback it was made with.
public final class LeaveApprovalsPresenterOtherConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public LeaveApprovalsPresenterOtherConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind hands the value to the callback; kinds above 2 reach the default case.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
