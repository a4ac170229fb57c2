/*
 * Reduces a ResponseBody save result to a Boolean: Success becomes Success(true) without reading
 * the body, and an Error is passed on unchanged.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.NetworkStateHandler.Error
import com.ixtetia.models.NetworkStateHandler.Success
import okhttp3.ResponseBody

internal object SaveResultMapper {
    operator fun invoke(
        it: NetworkStateHandler<ResponseBody>
    ): NetworkStateHandler<Boolean> = when (it) {
        is Success -> Success(true)
        is Error -> it
    }
}
