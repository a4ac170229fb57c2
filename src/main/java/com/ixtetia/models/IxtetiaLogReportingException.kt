/*
 * A distinct Exception subclass that requires a non-null message, so it can be caught apart from
 * other exceptions.
 */
package com.ixtetia.models

class IxtetiaLogReportingException(message: String): Exception(message)
