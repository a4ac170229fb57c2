package com.zalnevan.fragments.compliance;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

/**
 * Mapping function that applies the wrapped function; the selector names the call site it stands for.
 */
public final class ComplianceSecondMapper implements Function {

    public final Function1 function;
    public final int selector;

    public ComplianceSecondMapper(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    /**
     * Every selector applies the function to the value.
     */
    @Override
    public final Object apply(Object value) {
        switch (selector) {
            case 0:
                return function.invoke(value);
            case 1:
                return function.invoke(value);
            default:
                return function.invoke(value);
        }
    }
}
