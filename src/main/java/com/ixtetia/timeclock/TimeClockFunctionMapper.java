package com.ixtetia.timeclock;

import hd.Function1;

import vb.g_2;

/**
 * Wraps a Function1 and routes apply() by index. Indexes 0–2 go to costing helpers, 3–7 to
 * repository helpers, and 8 and up to view-model error mappers.
 */
public final class TimeClockFunctionMapper implements g_2 {
    public final Function1 function;
    public final int index;

    public TimeClockFunctionMapper(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        Function1 function1 = this.function;
        // Any index outside 0–8, including negatives, goes to mapLocationStateError.
        switch (index) {
            case 0:
                return ChangeDutiesFragment$observeCosting$1.mapCosting(function1, obj);
            case 1:
                return ChangeDutiesFragment$observeCosting$1.mapCostingItems(function1, obj);
            case 2:
                return ChangeDutiesFragment$observeCosting$1.mapCostingResult(function1, obj);
            case 3:
                return TimeClockRepository$observeBeacon$1.mapToRight(function1, obj);
            case 4:
                return TimeClockRepository$observeLocation$1.mapToEither(function1, obj);
            case 5:
                return TimeClockRepository.mapObservedBeacon(function1, obj);
            case 6:
                return TimeClockRepository.mapSavePendingAttachmentResult(function1, obj);
            case 7:
                return TimeClockRepository.mapEmployeeDataResult(function1, obj);
            case 8:
                return TimeClockViewModel.mapBeaconStateError(function1, obj);
            default:
                return TimeClockViewModel.mapLocationStateError(function1, obj);
        }
    }
}
