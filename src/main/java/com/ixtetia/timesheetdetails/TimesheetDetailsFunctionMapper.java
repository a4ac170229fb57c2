package com.ixtetia.timesheetdetails;

import kotlin.jvm.functions.Function1;

import vb.g_2;

// Applies the mapping selected by index, passing the wrapped function along.
public final class TimesheetDetailsFunctionMapper implements g_2 {
    /**
     * Passed untouched to whichever mapper the index selects.
     */
    public final Function1 function;
    public final int index;

    public TimesheetDetailsFunctionMapper(Function1 function1, int i) {
        this.index = i;
        this.function = function1;
    }

    public final Object apply(Object obj) {
        int i = this.index;
        Function1 function1 = this.function;
        // Each case hands the stored function and the incoming value to a different mapper and
        // returns its result as is. Indices below 0 or above 5 use the alternate timesheet-options
        // mapper.
        switch (i) {
            case 0:
                return TimesheetDetailsViewModel$loadProjectData$2.invokeAsProjectData(function1, obj);
            case 1:
                return TimesheetDetailsRepository.mapProjectRoles(function1, obj);
            case 2:
                return TimesheetDetailsRepository.mapProjectTasks(function1, obj);
            case 3:
                return TimesheetDetailsRepository.mapProjectDepartments(function1, obj);
            case 4:
                return TimesheetDetailsRepository.mapCustomFields(function1, obj);
            case 5:
                return TimesheetDetailsViewModel.mapUpdateCustomFields(function1, obj);
            default:
                return TimesheetDetailsViewModel.mapLoadTimesheetOptionsAlt(function1, obj);
        }
    }
}
