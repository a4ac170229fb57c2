/*
 * An exception that carries only a message, with no cause.
 */
package com.ixtetia.models

class NetworkException(message: String) : Exception(message)
