/*
 * Reduces an event save result to success or failure: the response body is dropped on success, and
 * an error passes through unchanged.
 */
package com.ixtetia.timeclock

import okhttp3.ResponseBody
import com.ixtetia.models.NetworkStateHandler

private object TimeClockUploadStateMapper: (NetworkStateHandler<ResponseBody>) -> NetworkStateHandler<Unit> {

    override fun invoke(result: NetworkStateHandler<ResponseBody>) = when (result) {
        is NetworkStateHandler.Success -> NetworkStateHandler.Success(Unit)
        is NetworkStateHandler.Error -> result
    }
}
