package com.ixtetia.validation.models

/**
 * Container to make the error string mutable
 */
data class ValidationError(var error: String)
