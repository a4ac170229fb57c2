package com.ixtetia.common.components;

import hd.Function1;

import vb.g_2;

public final class DurationTextFunction implements g_2 {
    public final int switchIndex;
    public final Function1 function;

    public DurationTextFunction(Function1 function1, int i) {
        this.switchIndex = i;
        this.function = function1;
    }

    @Override // vb.g_2
    public final Object apply(Object obj) {
        // 0 selects toLong and 1 selects toObservable. Any other index, including negatives, falls
        // back to toDuration.
        switch (this.switchIndex) {
            case 0:
                return DurationTextView$startTimer$1.toLong(this.function, obj);
            case 1:
                return DurationTextView.toObservable(this.function, obj);
            default:
                return DurationTextView.toDuration(this.function, obj);
        }
    }
}
