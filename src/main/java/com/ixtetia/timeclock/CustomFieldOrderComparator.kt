/*
 * Orders custom fields ascending by their order value via compareValues.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.CustomField

internal class CustomFieldOrderComparator : Comparator<CustomField> {

    override fun compare(
        lhs: CustomField,
        rhs: CustomField
    ): Int = compareValues(lhs.order, rhs.order)
}
