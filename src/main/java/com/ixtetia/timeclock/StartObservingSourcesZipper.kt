/*
 * Combines two network-state values into one. The result is Success(Unit) only when both inputs
 * succeed; otherwise it is an Error carrying the first failure found, or a generic application
 * error.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.functions.BiFunction

class StartObservingSourcesZipper<T1: Any, T2: Any, R: Any> :
    BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R =
        when {
            t1 is NetworkStateHandler.Success<*> && t2 is NetworkStateHandler.Success<*> -> NetworkStateHandler.Success(Unit)
            // When both inputs are errors, t1's error is reported because this branch is tested
            // first.
            t1 is NetworkStateHandler.Error -> NetworkStateHandler.Error(t1.error)
            t2 is NetworkStateHandler.Error -> NetworkStateHandler.Error(t2.error)
            else -> NetworkStateHandler.Error(NetworkError(
                NetworkErrorTitle.ERROR,
                "An application error occurred"
            ))
        } as R
}
