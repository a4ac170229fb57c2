/*
 * Runs one of two tasks on a receiver object, chosen by kind, with a String argument.
 */
package com.ixtetia.datacache;

import com.ixtetia.timeclock.TimeClockRepository;

import java.util.concurrent.Callable;

public final class SwitchCallable implements Callable {
    public final String argument;
    public final int kind;
    public final Object receiver;

    public SwitchCallable(String argument, int i, Object receiver) {
        this.kind = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object receiver = this.receiver;
        String argument = this.argument;
        switch (i) {
            // Kind 0 treats the receiver as an EventServiceImpl and tags its stored events with
            // the argument as batch id. It returns Unit because there is no result to return.
            case 0:
                ((EventServiceImpl) receiver).getDatabaseService().tagEventsWithBatchId(argument);
                return kotlin.Unit.INSTANCE;
            // Any other kind casts the receiver to TimeClockRepository and blocks the calling
            // thread until the work-order lookup yields a value. A receiver of the wrong type
            // throws ClassCastException.
            default:
                return ((TimeClockRepository) receiver).getProjectWorkOrders(argument).blockingGet();
        }
    }
}
