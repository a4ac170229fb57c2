/*
 * Declares the contract between an asset-editing screen and its state holder: an observable
 * AssetState for rendering, a PublishSubject of Event-wrapped UiEvent picker requests, and
 * user-action callbacks keyed by asset id.
 */
package com.ixtetia.timesheetdetails.interfaces

import androidx.lifecycle.LiveData

import com.ixtetia.models.Event
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.IdentityDto

import io.reactivex.subjects.PublishSubject

interface AssetsInterface {
    val assetState: LiveData<AssetState>
    /**
     * A PublishSubject delivers only to current subscribers, so a request emitted before anyone
     * subscribes is not replayed.
     */
    val assetEvent: PublishSubject<Event<UiEvent>>

    fun onDeleteAsset(assetId: String)
    fun onAddNewMeasurementForAsset(assetId: String)
    fun onDeleteUOMForAsset(uom: String, assetId: String)
    fun onNewUOMSelected(selected: IdentityDto, assetId: String)
    fun onNewAssetSelected(selected: IdentityDto, includeDefaultMeasurement: Boolean)
    fun onAddNewAsset()

    sealed class UiEvent {
        data class PickAssetToAdd(val assets: List<IdentityDto>) : UiEvent()
        data class PickUOMForAsset(
            val unselectedUnitOfMeasuresForAsset: List<IdentityDto>,
            val assetId: String
        ) : UiEvent()
    }

    /**
     * Each selected asset is paired with its list of measurements.
     */
    data class AssetState(
        val selectedAssets: List<Pair<AssetOptionDto, List<AssetMeasurementDto>>>?,
        val isInEditMode: Boolean,
        val showBanner: Boolean,
        val bannerTimesheet: Timesheet?,
        val canAddNewAsset: Boolean
    ) {
        companion object {
            /**
             * This getter builds a new instance on every access, with a null asset list and every
             * flag false.
             */
            val initial: AssetState
                get() = AssetState(
                    null, false, showBanner = false, null, false
                )
        }
    }
}
