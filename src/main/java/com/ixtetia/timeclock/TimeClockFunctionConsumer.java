/*
 * Adapts a Kotlin function to an RxJava Consumer by calling it with each accepted value and
 * discarding its result. The switch has thirteen numbered cases, 0 to 12, plus a default, and each
 * makes the same call. Any index, including a negative or out-of-range one, therefore behaves the
 * same way.
 */
package com.ixtetia.timeclock;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class TimeClockFunctionConsumer implements Consumer {
    public final Function1 function;
    /**
     * Read only by the switch in accept, so its value does not change behavior.
     */
    public final int index;

    public TimeClockFunctionConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        Function1 function1 = this.function;
        // Example: index 99 reaches the default and still passes obj to the function unchanged.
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
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
                function1.invoke(obj);
                return;
            case 11:
                function1.invoke(obj);
                return;
            case 12:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
