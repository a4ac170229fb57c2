package com.ixtetia.timeclock;

import hd.Function1;

import vb.e_2;

/**
 * Has its own index space, separate from TimeClockFunctionConsumer. Indexes 0–2 go to repository
 * helpers and 3–6 to view-model helpers. Any index above 6, or negative, ends in
 * consumeSourceStart.
 */
public final class TimeClockCallbackConsumer implements e_2 {
    public final Function1 function;
    public final int index;

    public TimeClockCallbackConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        Function1 function1 = this.function;
        switch (index) {
            case 0:
                TimeClockRepository$observeBeacon$1$2.accept(function1, obj);
                return;
            case 1:
                TimeClockRepository.notifySendEventResult(function1, obj);
                return;
            case 2:
                TimeClockRepository.consumeTimeClockEmployeeData(function1, obj);
                return;
            case 3:
                TimeClockViewModel.consumeRequiredData(function1, obj);
                return;
            case 4:
                TimeClockViewModel.consumeRequiredDataDone(function1, obj);
                return;
            case 5:
                TimeClockViewModel.consumeBeaconStateUpdate(function1, obj);
                return;
            case 6:
                TimeClockViewModel.consumeRegisterEventResult(function1, obj);
                return;
            default:
                TimeClockViewModel.consumeSourceStart(function1, obj);
                return;
        }
    }
}
