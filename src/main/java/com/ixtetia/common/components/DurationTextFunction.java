package com.ixtetia.common.components;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DurationTextFunction implements Function<Object, Object> {
    public final int switchIndex;
    public final Function1 function;

    public DurationTextFunction(Function1 function1, int i) {
        this.switchIndex = i;
        this.function = function1;
    }

    @Override // Function
    public final Object apply(Object obj) {
        // 0 is DurationTextView's toLong step and 1 its toObservable step. Any other index,
        // including negatives, is its toDuration step.
        switch (this.switchIndex) {
            case 0:
                return this.function.invoke(obj);
            case 1:
                return this.function.invoke(obj);
            default:
                return this.function.invoke(obj);
        }
    }
}
