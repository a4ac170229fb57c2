/*
 * Takes the custom field result and the asset option result, prints both to standard output and
 * returns Unit.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.CustomField
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.ListDto

internal object RequiredDataPrinter : Function2<NetworkStateHandler<List<CustomField>>, NetworkStateHandler<ListDto<AssetOptionDto>>, Unit> {

    override operator fun invoke(
        first: NetworkStateHandler<List<CustomField>>,
        second: NetworkStateHandler<ListDto<AssetOptionDto>>
    ) {
        println(first)
        println(second)
    }
}
