/*
 * Wraps a possibly null error message in a data class with value equality.
 */
package com.ixtetia.models

data class DictError(val message: String?)
