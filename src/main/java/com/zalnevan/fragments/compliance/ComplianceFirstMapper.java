package com.zalnevan.fragments.compliance;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Mapping function that applies the wrapped function; the selector names the call site it stands for.
 */
public final class ComplianceFirstMapper implements Function {

    /**
     * Applied unchanged to each value, whatever the selector.
     */
    public final Function1 function;
    public final int selector;

    public ComplianceFirstMapper(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    /**
     * Every selector, 0 to 6 and any other value, applies the function to the value.
     */
    @Override
    public final Object apply(Object value) {
        switch (selector) {
            case 0:
                return function.invoke(value);
            case 1:
                return function.invoke(value);
            case 2:
                return function.invoke(value);
            case 3:
                return function.invoke(value);
            case 4:
                return function.invoke(value);
            case 5:
                return function.invoke(value);
            case 6:
                return function.invoke(value);
            default:
                return function.invoke(value);
        }
    }
}
