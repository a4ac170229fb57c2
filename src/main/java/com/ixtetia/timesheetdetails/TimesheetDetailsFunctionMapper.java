package com.ixtetia.timesheetdetails;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Applies the mapping selected by index, passing the wrapped function along.
public final class TimesheetDetailsFunctionMapper implements Function {
    /**
     * Passed untouched to whichever mapper the index selects.
     */
    public final Function1 function;
    public final int index;

    public TimesheetDetailsFunctionMapper(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    public final Object apply(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        // Each case applies the stored function to the incoming value and returns its result as
        // is.
        switch (i) {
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
            default:
                return function1.invoke(obj);
        }
    }
}
