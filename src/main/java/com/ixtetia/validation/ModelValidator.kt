/*
 * Checks the current values behind property references against rules and gathers the failures into
 * a ValidatedModel. validate(model) goes field by field, validate(field) tries that field's rules
 * in order and stops at the first failing one, and validate(rule, ...) dispatches on the rule type
 * to the check functions and tags each error with its property. Sub-model rules take the property
 * reference and args instead and return their own invalid fields.
 */
package com.ixtetia.validation

import com.ixtetia.validation.models.InvalidField
import com.ixtetia.validation.models.ValidatedModel
import com.ixtetia.validation.models.ValidationError
import com.ixtetia.validation.models.ValidationField
import com.ixtetia.validation.models.ValidationModel
import com.ixtetia.validation.models.ValidationRule
import com.ixtetia.validation.models.ValidationType
import com.ixtetia.validation.models.Validator
import kotlin.reflect.KProperty0

object ModelValidator : Validator {
    fun validate(model: ValidationModel): ValidatedModel {
        val invalidFields = mutableListOf<InvalidField>()
        // Fields keep their model order, and each field adds the failures of at most one rule.
        for (field in model.validationFields) {
            invalidFields.addAll(validate(field))
        }
        return ValidatedModel(invalidFields)
    }

    private fun validate(field: ValidationField): List<InvalidField> {
        var invalidFields: List<InvalidField> = emptyList()
        // Null entries in the rules list are skipped; with no rules, or when every rule passes,
        // the result is empty.
        for (rule in field.rules.filterNotNull()) {
            invalidFields = validate(rule, field.value, field.args)

            if (invalidFields.isNotEmpty()) return invalidFields // Return only the first error
        }
        return invalidFields
    }

    private fun validate(rule: ValidationRule, valueProvider: KProperty0<*>, args: List<Any?>): List<InvalidField> {
        // Sub-model checks receive the unread property and the field's args; a null result counts
        // as no failures.
        return if (rule.type in listOf(ValidationType.SubModelIsValid, ValidationType.SubModelIsNullOrValid)) {
            when (rule.type) {
                ValidationType.SubModelIsValid -> checkSubModelIsValid(valueProvider, args)
                ValidationType.SubModelIsNullOrValid -> checkSubModelIsNullOrValid(valueProvider, args)
                else -> null
            } ?: return emptyList()
        } else {
            val value = valueProvider.get()
            listOfNotNull(
                when (rule.type) {
                    // Already handled in the branch above; listed so the when stays exhaustive
                    // over the enum.
                    ValidationType.SubModelIsValid, ValidationType.SubModelIsNullOrValid -> null
                    ValidationType.NotNull -> checkNotNull(value)
                    // Float bounds are truncated for length checks, so a min of 2.9f becomes 2.
                    ValidationType.BetweenLengthInclusive -> checkBetweenLengthInclusive(value, rule.min.toInt(), rule.max.toInt())
                    ValidationType.BetweenValueExclusive -> checkBetweenValueExclusive(value, rule.min, rule.max)
                    ValidationType.StringNotBlank -> checkStringNotBlank(value)
                    ValidationType.StringNotEmpty -> checkStringNotEmpty(value)
                    ValidationType.ListNotEmpty -> checkListNotEmpty(value)
                    ValidationType.MinLength -> checkMinLength(value, rule.min.toInt())
                    ValidationType.MaxLength -> checkMaxLength(value, rule.max.toInt())
                    ValidationType.Regex -> checkRegex(value, rule.regex)
                    ValidationType.MinValue -> checkMinValue(value, rule.min)
                    ValidationType.MaxValue -> checkMaxValue(value, rule.max)
                    ValidationType.BooleanIsFalse -> checkBooleanIsFalse(value)
                    ValidationType.BooleanIsNullOrFalse -> checkBooleanIsNullOrFalse(value)
                    ValidationType.BooleanIsTrue -> checkBooleanIsTrue(value)
                }
            ).map {
                // Set custom error
                if (rule.customError.isBlank().not()) {
                    // A non-blank custom message overwrites the text of the returned error in
                    // place.
                    it.error = rule.customError
                }
                InvalidField(valueProvider, it)
            }
        }
    }
}
