/*
 * Treats only SocketTimeoutException as a timeout; any other throwable returns false.
 */
package com.ixtetia.timeclock

import java.net.SocketTimeoutException

private object TimeClockTimeoutPredicate: (Throwable) -> Boolean {

    override fun invoke(e: Throwable) = e is SocketTimeoutException
}
