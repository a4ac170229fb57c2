package com.zalnevan.fragments.employeeinfo.viewmodels

import bg.g0_2
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.NetworkStateHandler.Error
import com.ixtetia.models.NetworkStateHandler.Success

internal object SaveResultMapper {
    /**
     * Any Success becomes true, dropping its payload; an Error passes through unchanged.
     */
    operator fun invoke(
        it: NetworkStateHandler<g0_2>
    ): NetworkStateHandler<Boolean> = when (it) {
        is Success -> Success(true)
        is Error -> it
    }
}
