/*
 * Orders timesheet custom fields by their order value, casting each generic element to
 * Timesheet.CustomField.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.models.Timesheet
import java.util.Comparator

internal class CheckCustomFieldsOrderComparator<T> : Comparator<T> {
    override fun compare(p1: T, p2: T): Int {
        // compareValues sorts a null order ahead of any number.
        return compareValues((p1 as Timesheet.CustomField)
            .order, (p2 as Timesheet.CustomField).order)
    }
}
