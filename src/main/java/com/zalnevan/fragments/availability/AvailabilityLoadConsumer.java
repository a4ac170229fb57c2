/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so each value the stream emits goes straight to
 * that function.
 */
package com.zalnevan.fragments.availability;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class AvailabilityLoadConsumer implements Consumer<Object> {
    public final Function1 function;
    // Selects which handler the value is forwarded to
    public final int mode;

    public AvailabilityLoadConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        Function1 function = this.function;
        // Whatever mode holds, including values outside 0 to 2, the value reaches the function
        // unchanged and the consumer returns nothing.
        switch (mode) {
            case 0:
                function.invoke(value);
                break;
            case 1:
                function.invoke(value);
                break;
            case 2:
                function.invoke(value);
                return;
            default:
                function.invoke(value);
        }

    }
}
