package com.zalnevan.fragments.pendingactions.pages.leave;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

// Passes the value to the LeaveApprovalsPresenter callback it was made with.
public final class LeaveApprovalsPresenterConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    /**
     * The function comes first and kind second.
     */
    public LeaveApprovalsPresenterConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind hands the value to the callback; kind 4 and any unknown value reach the
        // default case. accept returns nothing, so callbacks act only through side effects.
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
            case 3:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
