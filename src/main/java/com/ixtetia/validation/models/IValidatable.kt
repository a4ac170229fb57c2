package com.ixtetia.validation.models

/**
 * Implemented by models that expose a fixed set of validation rules.
 */
interface IValidatable {
    /**
     * Return the [ValidationModel]
     */
    val rules: ValidationModel
}
