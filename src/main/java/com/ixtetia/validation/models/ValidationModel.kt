/*
 * The fields that ModelValidator.validate walks, in list order.
 */
package com.ixtetia.validation.models

data class ValidationModel(val validationFields: List<ValidationField>)
