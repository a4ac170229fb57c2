/*
 * Holds one address form field, deriving its label, required-field error text and Android input
 * type from the constructor flags and values.
 */
package com.ixtetia.models

import android.text.InputType

data class AddressComponent(
    val name: String,
    var value: String? = null,
    val isOptional: Boolean = false,
    val isNumerical: Boolean = false,
    val isCountry: Boolean = false
) {
    var showError: Boolean = false

    val displayName: String = if (isOptional) "$name(Optional)" else name

    /**
     * Computed once at construction, so it reflects the value given then; assigning value later
     * does not change it.
     */
    val displayError: String? = if (!isOptional
        && (value.isNullOrBlank())
    ) {
        "$name required"
    } else null

    val displayInputType = if (isNumerical) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT

    /**
     * copy() only carries constructor properties, so showError would start false again without
     * this assignment.
     */
    fun clone() = copy().apply {
        showError = this@AddressComponent.showError
    }

    // isCountry is not compared, showError is
    override fun equals(other: Any?): Boolean =
        other is AddressComponent && other.name == name && other.value == value &&
            other.isOptional == isOptional && other.isNumerical == isNumerical &&
            other.showError == showError

    /**
     * Hashes the same fields that equals compares, leaving out isCountry, so equal fields give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + isOptional.hashCode()
        result = 31 * result + isNumerical.hashCode()
        result = 31 * result + showError.hashCode()
        return result
    }
}
