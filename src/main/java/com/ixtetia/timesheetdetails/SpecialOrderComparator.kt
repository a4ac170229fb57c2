/*
 * Orders custom fields by their order value, with a null order counted as 0.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.models.Timesheet
import java.util.Comparator

internal class SpecialOrderComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        // Null and 0 therefore compare as equal; for example, null against 2 gives 0.compareTo(2),
        // a negative result.
        return ((p1 as Timesheet.CustomField).order ?: 0).compareTo((
                p2 as Timesheet.CustomField).order ?: 0)
    }
}
