/*
 * Kinds of check that ModelValidator dispatches on, one branch each.
 */
package com.ixtetia.validation.models

enum class ValidationType {
    NotNull,
    MinLength,
    MaxLength,
    BetweenLengthInclusive,
    BetweenValueExclusive,
    StringNotBlank,
    StringNotEmpty,
    ListNotEmpty,
    Regex,
    MinValue,
    MaxValue,

    BooleanIsNullOrFalse,
    BooleanIsFalse,
    BooleanIsTrue,

    /**
     * These two are given the property and args rather than its value.
     */
    SubModelIsValid,
    SubModelIsNullOrValid,
}
