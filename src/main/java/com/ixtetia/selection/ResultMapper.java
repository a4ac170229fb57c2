package com.ixtetia.selection;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Applies the given function to a stream value, picked by kind.
public final class ResultMapper implements Function<Object, Object> {
    /**
     * 0 is IdentityMultiSelectFragment's onStart mapper and any other value its other mapper; both
     * invoke the stored function.
     */
    public final int kind;
    public final Function1 function;

    public ResultMapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Every call returns the chosen handler's result unchanged.
        switch (kind) {
            case 0:
                return function.invoke(obj);
            default:
                return function.invoke(obj);
        }
    }
}
