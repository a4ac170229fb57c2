/*
 * Length rules truncate min and max to Int; a blank customError keeps the check's own message.
 */
package com.ixtetia.validation.models

data class ValidationRule(
    val type: ValidationType,
    val min: Float = 0f,
    val max: Float = 0f,
    val regex: String = "",
    val customError: String = ""
)
