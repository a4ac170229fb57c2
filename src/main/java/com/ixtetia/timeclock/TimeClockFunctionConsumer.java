package com.ixtetia.timeclock;

import hd.Function1;

import vb.e_2;

/**
 * Wraps a Function1 and picks a consumer by index. Indexes 0 and 2–7 go to repository helpers, 1
 * to the duties search, and 8–12 to view-model helpers. Any index above 12, or negative, ends in
 * consumeSourceError.
 */
public final class TimeClockFunctionConsumer implements e_2 {
    public final Function1 function;
    public final int index;

    public TimeClockFunctionConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        int index = this.index;
        Function1 function1 = this.function;
        switch (index) {
            case 0:
                TimeClockRepository$observeBeacon$1.accept(function1, obj);
                return;
            case 1:
                ChangeDutiesFragment.consumeSearchResult(function1, obj);
                return;
            case 2:
                TimeClockRepository.consumeWorkOrdersForScheduledDayResult(function1, obj);
                return;
            case 3:
                TimeClockRepository.consumePermissionsResult(function1, obj);
                return;
            case 4:
                TimeClockRepository.consumeSendEventResult(function1, obj);
                return;
            case 5:
                TimeClockRepository.consumeCustomFieldsResult(function1, obj);
                return;
            case 6:
                TimeClockRepository.consumeAssetsResult(function1, obj);
                return;
            case 7:
                TimeClockRepository.consumeTimesheetsResult(function1, obj);
                return;
            case 8:
                TimeClockViewModel.consumeEmployeeData(function1, obj);
                return;
            case 9:
                TimeClockViewModel.consumeRequiredDataReady(function1, obj);
                return;
            case 10:
                TimeClockViewModel.consumeRegisterEventStart(function1, obj);
                return;
            case 11:
                TimeClockViewModel.consumeRegisterEventError(function1, obj);
                return;
            case 12:
                TimeClockViewModel.consumeStartObservingSources(function1, obj);
                return;
            default:
                TimeClockViewModel.consumeSourceError(function1, obj);
                return;
        }
    }
}
