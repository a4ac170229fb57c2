/*
 * Default checks for validating model fields. Each scalar check returns a ValidationError when the
 * value fails, or null when it passes. String and length checks work on the value's toString, with
 * null treated as "". Numeric checks convert the value with asBigDecimal, so anything non-numeric
 * counts as zero. The sub-model checks read a property, call generate with the given args, pass
 * the result to ModelValidator.validate and return its invalidFields.
 */
package com.ixtetia.validation.models

import com.ixtetia.validation.ModelValidator
import java.math.BigDecimal
import kotlin.reflect.KProperty0

interface Validator {
    /**
     * Only an empty string fails here, so a value of " " passes; null becomes "" and fails.
     */
    fun checkStringNotEmpty(value: Any?): ValidationError? =
        if ((value?.toString() ?: "").isEmpty()) ValidationError("Required")
        else null
    
    /**
     * Whitespace-only text such as "  " also fails, unlike checkStringNotEmpty.
     */
    fun checkStringNotBlank(value: Any?): ValidationError? =
        if ((value?.toString() ?: "").isBlank()) ValidationError("Required")
        else null
    
    fun checkNotNull(value: Any?): ValidationError? =
        if (value == null) ValidationError("Required")
        else null
    
    /**
     * takeUnless gives null only for a non-empty Collection, so a non-collection value, including
     * a non-empty String or array, always fails.
     */
    fun checkListNotEmpty(value: Any?): ValidationError? = ValidationError("Required").takeUnless {
            value is Collection<*> && value.isNotEmpty()
    }
    
    /**
     * Only Boolean true fails; false, null and any non-Boolean value pass.
     */
    fun checkBooleanIsNullOrFalse(value: Any?): ValidationError? {
        val result = ValidationError("Invalid choice")
    
        return when (value) {
            is Boolean ->
                if (value == true) result
                else null
            null -> null
            else -> null
        }
    }
    
    /**
     * Only Boolean false passes here, so null or a non-Boolean value fails, unlike
     * checkBooleanIsNullOrFalse.
     */
    fun checkBooleanIsFalse(value: Any?): ValidationError? = ValidationError("Invalid choice").takeUnless {
            value is Boolean && value == false
    }
    
    fun checkBooleanIsTrue(value: Any?): ValidationError? = ValidationError("Invalid choice").takeUnless {
            value is Boolean && value == true
    }
    
    fun checkBetweenLengthInclusive(value: Any?, min: Int, max: Int): ValidationError? {
        val result = ValidationError("Must be between $min and $max")
    
        // Both bounds are inclusive: with min 2 and max 3, "abc" (length 3) passes and "abcd"
        // fails. Null has length 0, so it passes only when min is 0.
        val valueLength = value?.toString()?.length ?: 0
    
        return if ( !(min<=valueLength && valueLength<=max) ) result else null
    }
    
    fun checkMinLength(value: Any?, min: Int): ValidationError? {
        val result = ValidationError("Minimum length of $min")
    
        val valueLength = value?.toString()?.length ?: 0
    
        return if (valueLength < min) result else null
    }
    
    fun checkMaxLength(value: Any?, max: Int): ValidationError? {
        val result = ValidationError("Max length of $max")
    
        val valueLength = value?.toString()?.length ?: 0
    
        return if (valueLength > max) result else null
    }
    
    fun checkMinValue(value: Any?, min: Float): ValidationError? {
        val result = ValidationError("Minimum value of $min")
        val basicValue = value.asBigDecimal()
        // The Float bound goes through toString, so 0.1f compares as exactly 0.1. A non-numeric
        // value becomes zero, so "abc" fails a minimum of 1 but passes a minimum of 0.
        return if (basicValue < BigDecimal(min.toString()))
            result
        else null
    }
    
    fun checkMaxValue(value: Any?, max: Float): ValidationError? {
        val result = ValidationError("Max value of $max")
        val basicValue = value.asBigDecimal()
        return if (basicValue > BigDecimal(max.toString()))
            result
        else null
    }
    
    fun checkBetweenValueExclusive(value: Any?, min: Float, max: Float): ValidationError? {
        val result = ValidationError("Must be from $min to $max exclusive")
    
        val basicValue = value.asBigDecimal()
        // Both ends are excluded: with min 5 and max 10, a value of 5 or 10 fails and 7 passes.
        return if (
                basicValue > BigDecimal(min.toString()) &&
                basicValue < BigDecimal(max.toString())
        ) null else result
    }
    
    fun checkRegex(value: Any?, regex: String): ValidationError? {
        val result = ValidationError("Invalid format")
        val valueString = value?.toString() ?: ""
    
        // matches needs the whole string to match, so "a1" fails the pattern "a". The pattern is
        // compiled again on every call.
        return if (!Regex(regex).matches(valueString)) result else null
    }

    fun checkSubModelIsValid(property: KProperty0<*>, args: List<Any?>): List<InvalidField> {
        val value = property.get()

        return when (value) {
            is MutableValidatable -> {
                ModelValidator.validate(value.generate(*args.toTypedArray())).invalidFields
            }
            is Collection<*> -> performSubModelValidationOnCollection(value, args)
            // A null sub-model gives one InvalidField tied to the property itself.
            null -> listOf(InvalidField(property, ValidationError("$value cannot be blank")))
            else -> throw IllegalArgumentException("Invalid SubModelValidation value - $value must implement Validatable")
        }
    }

    fun checkSubModelIsNullOrValid(property: KProperty0<*>, args: List<Any?>): List<InvalidField> {
        val value = property.get()

        return when (value) {
            is MutableValidatable -> {
                ModelValidator.validate(value.generate(*args.toTypedArray())).invalidFields
            }
            is Collection<*> -> performSubModelValidationOnCollection(value, args)
            // Unlike checkSubModelIsValid, a null property counts as valid.
            null -> emptyList()
            else -> throw IllegalArgumentException("Invalid SubModelValidation value - $value must implement Validatable")
        }
    }

    /**
     * Elements are checked in order, and checking stops at the first element with errors. Only
     * that element's fields are returned, and later elements are not checked. An empty collection
     * gives no errors.
     */
    private fun performSubModelValidationOnCollection(value: Collection<*>, args: List<Any?>): List<InvalidField> {
        value.forEach {
            // A wrong-typed element throws IllegalArgumentException only when it is reached, so an
            // earlier invalid element returns its errors first.
            require(it is MutableValidatable) {
                "Invalid SubModelValidation value - Collection Element $value must implement Validatable"
            }

            // forEach is inline, so this return leaves performSubModelValidationOnCollection
            // itself, not just the lambda.
            ModelValidator.validate(it.generate(*args.toTypedArray())).invalidFields.also { invalidFields ->
                if (invalidFields.isNotEmpty()) return invalidFields
            }
        }

        return emptyList()
    }

    /**
     * Anything not listed, including null, becomes zero, as does a String that is empty or not a
     * number. Double and Float go through toString, so 0.1f becomes exactly 0.1 rather than its
     * binary expansion.
     */
    fun Any?.asBigDecimal(): BigDecimal = when (this) {
        is BigDecimal -> this
        is Int -> BigDecimal.valueOf(this.toLong())
        is Long, is Short, is Byte -> BigDecimal.valueOf((this as Number).toLong())
        is Double -> BigDecimal(this.toString())
        is String -> this.toBigDecimalOrNull() ?: BigDecimal.ZERO
        is Float -> BigDecimal(this.toString())
        else -> BigDecimal.ZERO
    }
}
