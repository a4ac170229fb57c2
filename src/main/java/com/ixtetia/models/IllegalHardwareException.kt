/*
 * A checked exception that carries only a message and has no handling logic of its own.
 */
package com.ixtetia.models

class IllegalHardwareException(message: String) : Exception(message)
