/*
 * Adapts a Kotlin one-argument function to an RxJava Function, tagged with an int kind.
 */
package com.ixtetia.datacache;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class SwitchFunction implements Function {
    public final int kind;
    public final Function1 function;

    public SwitchFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Each branch invokes the same stored function and returns its result unchanged. Kind 3
        // and kind 9 therefore yield the same value for the same input, and any exception from the
        // function propagates to the caller.
        switch (i) {
            case 0:
                return function1.invoke(value);
            case 1:
                return function1.invoke(value);
            case 2:
                return function1.invoke(value);
            case 3:
                return function1.invoke(value);
            case 4:
                return function1.invoke(value);
            // Every kind outside 0 to 4 lands here with no error.
            default:
                return function1.invoke(value);
        }
    }
}
