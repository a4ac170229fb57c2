/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. accept hands each emitted value to the function
 * unchanged.
 */
package com.zalnevan.fragments.availability;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class AvailabilityUpdateConsumer implements Consumer<Object> {
    public final Function1 function;
    // Selects which handler the value is forwarded to
    public final int mode;

    public AvailabilityUpdateConsumer(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        Function1 function = this.function;
        // Modes 0 to 4 and any other value all end in a single call of the function with the same
        // value. The mode passed to the constructor therefore has no effect on what is forwarded.
        switch (mode) {
            case 0:
                function.invoke(value);
                break;
            case 1:
                function.invoke(value);
                break;
            case 2:
                function.invoke(value);
                break;
            case 3:
                function.invoke(value);
                break;
            case 4:
                function.invoke(value);
                break;
            default:
                function.invoke(value);
        }

    }
}
