/*
 * Pairs the property that failed a rule with its error, if any.
 */
package com.ixtetia.validation.models

import kotlin.reflect.KProperty0

data class InvalidField(val value: KProperty0<*>, val validationError: ValidationError? = null)
