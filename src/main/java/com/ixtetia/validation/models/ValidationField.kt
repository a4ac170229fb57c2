/*
 * A property reference, its rules checked in order, and args passed only to sub-model checks.
 */
package com.ixtetia.validation.models

import kotlin.reflect.KProperty0

data class ValidationField(val value: KProperty0<*>, val rules: List<ValidationRule?>, val args: List<Any?> = emptyList())
