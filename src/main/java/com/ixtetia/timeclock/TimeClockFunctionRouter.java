/*
 * Adapts a Kotlin function to an RxJava Function so it can be used in mapping operators, returning
 * the function's result for each input. The index switch has seventeen numbered cases, 0 to 16,
 * plus a default, and each makes the identical call. Instances therefore differ only by the
 * function they hold.
 */
package com.ixtetia.timeclock;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class TimeClockFunctionRouter implements Function {
    public final Function1 function;
    /**
     * Read only by the switch, and any int value is accepted.
     */
    public final int index;

    public TimeClockFunctionRouter(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        Function1 function1 = this.function;
        // Example: index 16 and index 17 take different branches, yet both return
        // function.invoke(obj).
        switch (index) {
            case 0:
                return function1.invoke(obj);
            case 1:
                return function1.invoke(obj);
            case 2:
                return function1.invoke(obj);
            case 3:
                return function1.invoke(obj);
            case 4:
                return function1.invoke(obj);
            case 5:
                return function1.invoke(obj);
            case 6:
                return function1.invoke(obj);
            case 7:
                return function1.invoke(obj);
            case 8:
                return function1.invoke(obj);
            case 9:
                return function1.invoke(obj);
            case 10:
                return function1.invoke(obj);
            case 11:
                return function1.invoke(obj);
            case 12:
                return function1.invoke(obj);
            case 13:
                return function1.invoke(obj);
            case 14:
                return function1.invoke(obj);
            case 15:
                return function1.invoke(obj);
            case 16:
                return function1.invoke(obj);
            default:
                return function1.invoke(obj);
        }
    }
}
