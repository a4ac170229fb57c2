/*
 * True only when the error is a SocketTimeoutException, subclasses included.
 */
package com.ixtetia.timeclock

import java.net.SocketTimeoutException

internal object SocketTimeoutPredicate : Function1<Throwable, Boolean> {

    override operator fun invoke(error: Throwable): Boolean = error is SocketTimeoutException
}
