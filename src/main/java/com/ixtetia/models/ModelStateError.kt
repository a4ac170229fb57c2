/*
 * Maps each key to a nullable list of error messages.
 */
package com.ixtetia.models

data class ModelStateError(
    val modelState: Map<String, List<String>>?
)
