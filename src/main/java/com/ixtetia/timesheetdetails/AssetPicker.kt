package com.ixtetia.timesheetdetails

import com.ixtetia.models.dtos.AssetOptionDto

/**
 * Asks the assets page to let the user pick one of the given assets.
 */
internal class AssetPicker(
    private val viewModel: TimesheetDetailsViewModel,
    private val validAssets: List<AssetOptionDto>
) {
    fun showAssetPicker() = OnAddNewAssetLambda(viewModel, validAssets).invoke(viewModel)
}
