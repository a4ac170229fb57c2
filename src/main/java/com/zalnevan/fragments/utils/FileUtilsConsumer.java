/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer so it can be passed to
 * subscribe(). accept() switches on index, but all sixteen branches (cases 0 to 14 plus default)
 * make the same invoke call. The callback therefore runs once with the value whatever the index
 * is, and its return value is dropped.
 */
package com.zalnevan.fragments.utils;

import kotlin.jvm.functions.Function1;

/** Forwards each accepted value to the callback target selected by {@code index}. */
public final class FileUtilsConsumer implements io.reactivex.functions.Consumer {
    /**
     * Any int is accepted; values outside 0 to 14 reach the default branch, which behaves the same
     * as the others.
     */
    public final int index;
    public final Function1 callback;

    /**
     * The callback is not null-checked, so a null callback fails with a NullPointerException on
     * the first accept().
     */
    public FileUtilsConsumer(Function1 callback, int index) {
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
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
