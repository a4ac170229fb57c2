/*
 * Adapts a Kotlin function into an RxJava Function for map-style operators. All three branches of
 * apply() invoke the callback and return its result unchanged, so index never changes the output.
 */
package com.zalnevan.fragments.utils;

import kotlin.jvm.functions.Function1;

/** Maps each value through the function target selected by {@code index}. */
public final class ResultMapper implements io.reactivex.functions.Function {
    public final int index;
    public final Function1 callback;

    public ResultMapper(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return this.callback.invoke(obj);
            case 1:
                return this.callback.invoke(obj);
            default:
                return this.callback.invoke(obj);
        }
    }
}
