/*
 * An Exception subclass that must be constructed with a non-null message string.
 */
package com.ixtetia.models

class IxtetiaException(message: String): Exception(message)
