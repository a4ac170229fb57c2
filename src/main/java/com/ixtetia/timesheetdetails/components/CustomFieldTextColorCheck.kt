/*
 * True only for mandatory custom fields with incomplete values; a null isMandatory counts as
 * false.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.Timesheet

class CustomFieldTextColorCheck(
    private val customField: Timesheet.CustomField
) : () -> Boolean {

    override fun invoke(): Boolean {
        return (customField.isMandatory == true) &&
               (customField.isValueIncomplete)
    }
}
