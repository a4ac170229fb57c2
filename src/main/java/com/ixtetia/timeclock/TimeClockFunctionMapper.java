/*
 * Adapts a Kotlin function to an RxJava Function and returns whatever the function returns for
 * each input. All ten branches of the index switch make the same call, so the index only labels
 * the instance.
 */
package com.ixtetia.timeclock;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class TimeClockFunctionMapper implements Function {
    public final Function1 function;
    /**
     * Chosen by the caller; it has no effect on the result.
     */
    public final int index;

    public TimeClockFunctionMapper(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        Function1 function1 = this.function;
        // Example: index 4 and index -1 both return function.invoke(obj).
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
            default:
                return function1.invoke(obj);
        }
    }
}
