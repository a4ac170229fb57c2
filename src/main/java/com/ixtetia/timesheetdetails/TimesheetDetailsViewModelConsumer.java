/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so that a view model callback can be passed
 * where a Consumer is expected.
 */
package com.ixtetia.timesheetdetails;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class TimesheetDetailsViewModelConsumer implements Consumer {
    public final int action;
    public final Function1 function;

    public TimesheetDetailsViewModelConsumer(Function1 function, int action) {
        this.action = action;
        this.function = function;
    }

    // Hands the value to the view model callback selected by the action index.
    @Override
    public final void accept(Object obj) {
        // Each branch passes the value unchanged to the same stored function and discards what it
        // returns.
        int i = this.action;
        if (i == 0) {
            this.function.invoke(obj);
        } else if (i == 1) {
            this.function.invoke(obj);
        } else if (i == 2) {
            this.function.invoke(obj);
        } else {
            this.function.invoke(obj);
        }
    }
}
