/*
 * Reduces a string save result to a Boolean: any Success becomes Success(true) and its string is
 * discarded, while an Error is passed on unchanged.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.NetworkStateHandler.Error
import com.ixtetia.models.NetworkStateHandler.Success

internal object ProfileSaveResultMapper {
    operator fun invoke(
        it: NetworkStateHandler<String>
    ): NetworkStateHandler<Boolean> = when (it) {
        is Success -> Success(true)
        is Error -> it
    }
}
