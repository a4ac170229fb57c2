/*
 * Holds a custom field's type, value, time-period mode, label and mandatory flag. It works out
 * whether the value is incomplete by checking its runtime type against the declared data type.
 */
package com.ixtetia.models.interfaces

import com.ixtetia.enums.CustomFieldDataType
import com.ixtetia.enums.TimePeriodMode

interface ICustomField {
    val dataType: String?
    val value: Any?
    val timePeriodMode: TimePeriodMode?
    val displayName: String?
    val isMandatory: Boolean?

    val isValueIncomplete: Boolean
        get() {
            return when {
                // Any time-period mode makes the field be treated as a list, whatever its
                // dataType. A null value, a value that is not a list, or an empty list counts as
                // incomplete.
                dataType == CustomFieldDataType.MultiSelect.name || timePeriodMode != null -> {
                    (value as? List<*>)?.isEmpty() ?: true
                }
                dataType == CustomFieldDataType.Boolean.name -> {
                    // boolean never incomplete
                    false
                }
                dataType == CustomFieldDataType.Integer.name -> {
                    value !is Int
                }
                dataType == CustomFieldDataType.Decimal.name -> {
                    // Only a Float passes here, so a Double value of 1.5 counts as incomplete.
                    value !is Float
                }
                else -> {
                    (value as? String).isNullOrBlank()
                }
            }
        }
}
