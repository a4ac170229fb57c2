/*
 * Turns an ICustomField into a ValidationModel. A mandatory field gets one rule requiring
 * isValueIncomplete to be false; any other field gets no rules.
 */
package com.ixtetia.models.validation

import com.ixtetia.models.interfaces.ICustomField
import com.ixtetia.validation.models.ValidationField
import com.ixtetia.validation.models.ValidationModel
import com.ixtetia.validation.models.ValidationRule
import com.ixtetia.validation.models.ValidationType

object CustomFieldRules {
    fun generateCustomFieldRules(
        model: ICustomField
    ) = ValidationModel(
        if(model.isMandatory == true) {
            // The field is read through the property reference model::isValueIncomplete. If
            // displayName is null the message falls back to "Field is required".
            listOf(
                ValidationField(
                    value = model::isValueIncomplete,
                    rules = listOf(
                        ValidationRule(type = ValidationType.BooleanIsFalse, customError = "${model.displayName ?: "Field"} is required")
                    )
                )
            )
        } else {
            // A null isMandatory is treated like false, so the model has no fields.
            emptyList()
        }
    )
}
