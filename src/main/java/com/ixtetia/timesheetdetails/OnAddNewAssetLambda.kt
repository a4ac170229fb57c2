/*
 * Asks the UI to let the user pick one of the remaining assets by pushing a single PickAssetToAdd
 * event onto the view model's asset event stream.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.models.Event
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.timesheetdetails.interfaces.AssetsInterface

internal class OnAddNewAssetLambda(
    private val model: TimesheetDetailsViewModel,
    private val remainingAssetIds: List<AssetOptionDto>
) : (TimesheetDetailsViewModel) -> Unit {
    /**
     * The invoke argument is ignored, and each asset option is turned into an identity DTO in list
     * order.
     */
    override fun invoke(it: TimesheetDetailsViewModel) {
        // Emits the pick-asset event with the remaining assets
        model._assetEvent.onNext(Event(
            AssetsInterface.UiEvent.PickAssetToAdd(
                assets =
                remainingAssetIds.map { assetOption -> assetOption.asset.toIdentityDto() }
            )
        ))
    }
}
