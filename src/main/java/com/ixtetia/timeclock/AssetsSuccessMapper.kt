/*
 * Wraps a fetched asset option list, unchanged, in a success state so it can be used as a mapping
 * function.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.ListDto

internal object AssetsSuccessMapper : Function1<ListDto<AssetOptionDto>, NetworkStateHandler<ListDto<AssetOptionDto>>> {

    override operator fun invoke(
        listDto: ListDto<AssetOptionDto>
    ): NetworkStateHandler<ListDto<AssetOptionDto>> {
        return NetworkStateHandler.Success(data = listDto)
    }
}
