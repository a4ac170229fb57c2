/*
 * Result of ModelValidator.validate; an empty invalidFields list means nothing failed.
 */
package com.ixtetia.validation.models

data class ValidatedModel(val invalidFields: List<InvalidField>)
