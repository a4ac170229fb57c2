package com.ixtetia.validation.models

import provider.ValueProvider

/**
 * Rules are checked in list order; args go only to sub-model checks.
 */
data class ValidationField(val value: ValueProvider<*>, val rules: List<ValidationRule>, val args: List<Any> = emptyList())
