/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer. accept() branches on index over
 * cases 0 to 16 plus a default, eighteen branches in all. Every branch calls the callback once
 * with the received value and ignores its result, so the index has no effect on behaviour.
 * Changing what a single index does means editing only its own case.
 */
package com.zalnevan.fragments.utils;


import kotlin.jvm.functions.Function1;

/** Forwards each accepted value to the callback target selected by {@code index}. */
public final class VarianceDispatchConsumer implements io.reactivex.functions.Consumer {
    /**
     * Used only by the switch in accept(). Negative or large values land in the default branch.
     */
    public final int index;
    public final Function1 callback;

    /**
     * Takes the callback first and the index second, the reverse of the field order. A null
     * callback fails only when accept() is first called.
     */
    public VarianceDispatchConsumer(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            case 2:
                this.callback.invoke(obj);
                return;
            case 3:
                this.callback.invoke(obj);
                return;
            case 4:
                this.callback.invoke(obj);
                return;
            case 5:
                this.callback.invoke(obj);
                return;
            case 6:
                this.callback.invoke(obj);
                return;
            case 7:
                this.callback.invoke(obj);
                return;
            case 8:
                this.callback.invoke(obj);
                return;
            case 9:
                this.callback.invoke(obj);
                return;
            case 10:
                this.callback.invoke(obj);
                return;
            case 11:
                this.callback.invoke(obj);
                return;
            case 12:
                this.callback.invoke(obj);
                return;
            case 13:
                this.callback.invoke(obj);
                return;
            case 14:
                this.callback.invoke(obj);
                return;
            case 15:
                this.callback.invoke(obj);
                return;
            case 16:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
