/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, tagged with an int kind.
 */
package com.ixtetia.datacache;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public SwitchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        int i = this.kind;
        Function1 function1 = this.function;
        // Every branch passes the value to the same stored function and discards its result. The
        // kind therefore changes no outcome: for example, kinds 2 and 7 both just invoke the
        // function.
        switch (i) {
            case 0:
                function1.invoke(value);
                return;
            case 1:
                function1.invoke(value);
                return;
            case 2:
                function1.invoke(value);
                return;
            // Any kind other than 0, 1 or 2, negatives included, reaches the default case.
            default:
                function1.invoke(value);
                return;
        }
    }
}
