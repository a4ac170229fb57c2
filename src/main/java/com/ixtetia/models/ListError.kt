/*
 * Holds a single nullable error message.
 */
package com.ixtetia.models

data class ListError(
    val errorMessage: String?
)
