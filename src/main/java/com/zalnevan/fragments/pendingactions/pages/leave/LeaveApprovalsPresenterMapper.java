package com.zalnevan.fragments.pendingactions.pages.leave;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Applies the LeaveApprovalsPresenter mapping it was made with.
public final class LeaveApprovalsPresenterMapper implements Function {
    public final int kind;
    public final Function1 function;

    public LeaveApprovalsPresenterMapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Every kind maps the value through the function; any value other than 0 and 1 reaches
        // the default case.
        switch (this.kind) {
            case 0:
                return this.function.invoke(obj);
            case 1:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }
}
