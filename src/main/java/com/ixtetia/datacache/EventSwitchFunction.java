package com.ixtetia.datacache;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Same dispatch as SwitchFunction with three targets: 0 and 1 are explicit, and every other kind
 * reaches the default case.
 */
public final class EventSwitchFunction implements Function {
    public final int kind;
    public final Function1 function;

    public EventSwitchFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return function1.invoke(value);
            case 1:
                return function1.invoke(value);
            default:
                return function1.invoke(value);
        }
    }
}
