package com.ixtetia.timeclock

import bg.g0_2
import com.ixtetia.models.NetworkStateHandler

/**
 * Discards the success payload. Errors are returned as the same instance, unchanged.
 */
private object TimeClockUploadStateMapper: (NetworkStateHandler<g0_2>) -> NetworkStateHandler<Unit> {

    override fun invoke(result: NetworkStateHandler<g0_2>) = when (result) {
        is NetworkStateHandler.Success -> NetworkStateHandler.Success(Unit)
        is NetworkStateHandler.Error -> result
    }
}
