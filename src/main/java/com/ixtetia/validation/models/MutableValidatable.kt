/*
 * Builds a ValidationModel on demand from the values passed to generate.
 */
package com.ixtetia.validation.models

interface MutableValidatable {
    /**
     * Generate a [ValidationModel].
     */
    fun generate(vararg nonMutables: Any?): ValidationModel
}
