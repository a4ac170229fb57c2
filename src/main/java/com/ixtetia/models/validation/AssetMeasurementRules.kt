/*
 * Builds a one-field ValidationModel for an AssetMeasurementDto, requiring value to meet a
 * MinValue of 0.01. The error message names the measurement through getValidationDisplayName.
 */
package com.ixtetia.models.validation

import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.validation.models.ValidationField
import com.ixtetia.validation.models.ValidationModel
import com.ixtetia.validation.models.ValidationRule
import com.ixtetia.validation.models.ValidationType

object AssetMeasurementRules {
    /**
     * The error text is interpolated once, when the rules are generated, so a later change to the
     * display name does not appear in it.
     */
    fun generateAssetMeasurementRules(
        model: AssetMeasurementDto
    ) = ValidationModel(
        listOf(
            ValidationField(
                value = model::value,
                rules = listOf(
                    ValidationRule(type = ValidationType.MinValue, min = 0.01f, customError = "Enter a non-zero value for ${model.getValidationDisplayName()}")
                )
            )
        )
    )
}
