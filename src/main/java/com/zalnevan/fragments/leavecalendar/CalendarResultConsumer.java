/*
 * Adapts a Kotlin single-argument function to an RxJava Consumer. Each emitted value is passed to
 * the function, and its return value is discarded. Both kind values take the same path.
 */
package com.zalnevan.fragments.leavecalendar;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CalendarResultConsumer implements Consumer<Object> {
    public final int kind;
    public final Function1 function;

    public CalendarResultConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
