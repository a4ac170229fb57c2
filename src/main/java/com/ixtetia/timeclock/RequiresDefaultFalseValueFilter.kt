/*
 * Matches custom fields that are mandatory (true, not null), of Boolean data type and not
 * time-based. All others are rejected.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.CustomFieldDataType
import com.ixtetia.models.CustomField

internal object RequiresDefaultFalseValueFilter : Function1<CustomField, Boolean> {

    override operator fun invoke(
        customField: CustomField
    ): Boolean = (!customField.isTimeBased() && customField.isMandatory == true) &&
            (customField.dataType == CustomFieldDataType.Boolean.name)
}
