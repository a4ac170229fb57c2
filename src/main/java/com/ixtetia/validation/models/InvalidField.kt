package com.ixtetia.validation.models

import provider.ValueProvider

/**
 * Pairs the failing value's provider with its error; error defaults to null.
 */
data class InvalidField(val value: ValueProvider<*>, val validationError: ValidationError? = null)
