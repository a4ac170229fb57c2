/*
 * Sorts custom fields by ascending order; compareValues puts fields with a null order first.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.Timesheet

class CustomFieldOrderComparator: Comparator<Timesheet.CustomField> {

    override fun compare(lhs: Timesheet.CustomField,
                         rhs: Timesheet.CustomField): Int =
        compareValues(lhs.order, rhs.order)
}
