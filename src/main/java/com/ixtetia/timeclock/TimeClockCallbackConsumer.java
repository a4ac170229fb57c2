/*
 * Wraps a Kotlin function as an RxJava Consumer so it can be passed to subscribe. The index is
 * stored and switched on, but every branch passes the received value to the function in the same
 * way. The index therefore does not change behavior, and the function's return value is dropped.
 */
package com.ixtetia.timeclock;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class TimeClockCallbackConsumer implements Consumer {
    /**
     * Called once per accepted value; if it is null, accept throws NullPointerException.
     */
    public final Function1 function;
    public final int index;

    public TimeClockCallbackConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        Function1 function1 = this.function;
        switch (index) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
