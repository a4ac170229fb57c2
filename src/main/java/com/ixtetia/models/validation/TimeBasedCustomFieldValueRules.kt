/*
 * Builds a ValidationModel for a TimeBasedCustomFieldValue. The value must always be a non-blank
 * string. Whether durationHours is null then decides the rest: start and end times are required,
 * or the duration is checked against a minimum.
 */
package com.ixtetia.models.validation

import com.ixtetia.models.TimeBasedCustomFieldValue
import com.ixtetia.validation.models.ValidationField
import com.ixtetia.validation.models.ValidationModel
import com.ixtetia.validation.models.ValidationRule
import com.ixtetia.validation.models.ValidationType

object TimeBasedCustomFieldValueRules {
    /**
     * A mutable list is used so that also can append the branch-specific fields before the list
     * reaches ValidationModel.
     */
    fun generateTimeBasedCustomFieldValueRules(
        model: TimeBasedCustomFieldValue
    ) = ValidationModel(
        mutableListOf(
            ValidationField(
                value = model::value,
                rules = listOf(
                    ValidationRule(type = ValidationType.StringNotBlank, customError = "Required")
                )
            )
        ).also { fields ->
            if (model.durationHours == null) {
                // With no duration, start and end times must both be non-null. They share one
                // message, so the same hint appears whichever of them is missing.
                fields.add(
                    ValidationField(
                        value = model::startTimeOfDay,
                        rules = listOf(ValidationRule(type = ValidationType.NotNull, customError = "Start and End Time or Duration is required"))
                    )
                )
                fields.add(
                    ValidationField(
                        value = model::endTimeOfDay,
                        rules = listOf(ValidationRule(type = ValidationType.NotNull, customError = "Start and End Time or Duration is required"))
                    )
                )
            } else {
                // Once durationHours is set, start and end times are not checked at all, and only
                // the MinValue rule with min 0.01 applies to the duration.
                fields.add(
                    ValidationField(
                        value = model::durationHours,
                        rules = listOf(ValidationRule(type = ValidationType.MinValue, customError = "Duration too small", min = 0.01f))
                    )
                )
            }
        }
    )
}
