package com.ixtetia.timeclock;

import hd.Function1;

import vb.g_2;

/**
 * Has the same shape as TimeClockFunctionMapper but its own index space. Equal indexes in the two
 * classes call different helpers.
 */
public final class TimeClockFunctionRouter implements g_2 {
    public final Function1 function;
    public final int index;

    public TimeClockFunctionRouter(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        Function1 function1 = this.function;
        // Indexes 0–1 and 4–5 are costing and search helpers for the duties screen. Indexes 2 and
        // 6–13 go to the repository, and 3 and 14–16 to the view model. Anything above 16, or
        // negative, goes to mapStartObservingSource.
        switch (index) {
            case 0:
                return ChangeDutiesFragment$observeCosting$1.mapCostingSource(function1, obj);
            case 1:
                return ChangeDutiesFragment$observeCosting$1.mapCostingSelection(function1, obj);
            case 2:
                return TimeClockRepository$observeBeacon$1.mapToObservable(function1, obj);
            case 3:
                return TimeClockViewModel$fetchEmployeeDataFromRepository$2.invokeMapper(function1, obj);
            case 4:
                return ChangeDutiesFragment.applyObserveCosting(function1, obj);
            case 5:
                return ChangeDutiesFragment.applySearchMapping(function1, obj);
            case 6:
                return TimeClockRepository.mapWorkOrdersForScheduledDayResult(function1, obj);
            case 7:
                return TimeClockRepository.mapProjectWorkOrdersResult(function1, obj);
            case 8:
                return TimeClockRepository.mapPermissionsSuccess(function1, obj);
            case 9:
                return TimeClockRepository.mapUploadTimeClockEventSingle(function1, obj);
            case 10:
                return TimeClockRepository.mapUploadTimeClockEventResult(function1, obj);
            case 11:
                return TimeClockRepository.mapAssetsResult(function1, obj);
            case 12:
                return TimeClockRepository.mapWorkOrdersForProjectResult(function1, obj);
            case 13:
                return TimeClockRepository.mapObservedLocation(function1, obj);
            case 14:
                return TimeClockViewModel.mapAvailableProjectsError(function1, obj);
            case 15:
                return TimeClockViewModel.mapEmployeeDataSource(function1, obj);
            case 16:
                return TimeClockViewModel.mapRegisterEventSource(function1, obj);
            default:
                return TimeClockViewModel.mapStartObservingSource(function1, obj);
        }
    }
}
