/*
 * Holds which assets are picked for a time clock shift and which units of measure are picked for
 * each, with allAssets as the catalogue every id lookup goes through. Callers set allAssets first:
 * selection, deselection and measurement calls find assets by id in it and silently do nothing for
 * ids it lacks. Selections live in an insertion-ordered map from asset to its chosen measurements,
 * and both the selected and unselected views are computed from that map on each read. Each picked
 * unit becomes a measurement with its third constructor argument null.
 */
package com.ixtetia.timeclock

import javax.inject.Inject
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.IdentityDto

class TimeClockShiftInformationRepository @Inject constructor() {

    /**
     * Insertion-ordered, so selectedAssetMeasurements lists assets in the order they were first
     * selected; an empty list still counts as selected.
     */
    private val _selectedAssetMeasurements: MutableMap<AssetOptionDto, List<AssetMeasurementDto>> = LinkedHashMap()

    var allAssets: ArrayList<AssetOptionDto>? = null
    var allCustomFields: ArrayList<Timesheet.CustomField>? = null

    val selectedAssetMeasurements: List<Map.Entry<AssetOptionDto, List<AssetMeasurementDto>>> get() {
        return _selectedAssetMeasurements.entries.toList()
    }

    /**
     * Compares by asset id rather than by object, so an asset counts as selected whenever any key
     * shares its id; null allAssets yields an empty list.
     */
    val unselectedAssets: List<AssetOptionDto> get() {
        val selectedAssetIds = _selectedAssetMeasurements.keys.map { it.asset.id }
        val allAssets = allAssets ?: emptyList()
        return allAssets.filter { !selectedAssetIds.contains(it.asset.id) }
    }

    /**
     * Receiver is an asset id; returns the first catalogue entry with that id, or null if
     * allAssets is null or has no match.
     */
    private fun String.assetFor(): AssetOptionDto? {
        return allAssets?.firstOrNull { it.asset.id == this }
    }

    private fun getUnitOfMeasuresForAsset(assetId: String): List<IdentityDto> {
        return assetId.assetFor()?.availableUnitsOfMeasures ?: emptyList()
    }

    private fun getSelectedMeasurementForAsset(assetId: String): List<AssetMeasurementDto> {
        val asset = assetId.assetFor()
        return if (asset != null) _selectedAssetMeasurements[asset] ?: emptyList() else emptyList()
    }

    /**
     * Filters by unit id: with units A, B, C and A picked, returns B and C; an unknown asset
     * yields an empty list.
     */
    fun getUnselectedUnitOfMeasuresForAsset(assetId: String): List<IdentityDto> {
        val allMeasurements = getUnitOfMeasuresForAsset(assetId)
        val selectedMeasurements = getSelectedMeasurementForAsset(assetId).map { it.unitOfMeasure.id }
        return allMeasurements.toMutableList().filter { !selectedMeasurements.contains(it.id) }
    }

    fun selectAsset(id: String, includeDefaultMeasurement: Boolean = true) {
        val asset = id.assetFor()

        if (asset != null) {
            // Resets any earlier picks, so selecting an already selected asset clears its
            // measurements before the defaults below are applied.
            _selectedAssetMeasurements[asset] = emptyList()

            if (includeDefaultMeasurement) {
                selectDefaultUnitOfMeasureForAsset(id)
            }

            // Fall back to the only available unit of measure when nothing is selected yet
            if (_selectedAssetMeasurements[asset]?.isEmpty() != false) {
                selectOnlyUnitOfMeasureForAsset(id)
            }
        }
    }

    fun deselectAsset(id: String) {
        id.assetFor()?.let { asset ->
            _selectedAssetMeasurements.remove(asset)
        }
    }

    /**
     * Groups by asset id and puts the new measurements ahead of any already stored; entries whose
     * asset id is not in allAssets are dropped.
     */
    fun addSelectedAssetMeasurements(measurements: List<AssetMeasurementDto>) {
        measurements
            .groupBy { it.asset.id }
            .forEach { (id, assets) ->
                id.assetFor()?.let { asset ->
                    _selectedAssetMeasurements[asset] = assets + _selectedAssetMeasurements[asset].orEmpty()
                }
            }
    }

    /**
     * Adds the asset to the selection if it was not there yet; an unknown unit id for that asset
     * leaves everything unchanged.
     */
    fun selectMeasurementForAsset(unitOfMeasureId: String, assetId: String) {
        assetId.assetFor()?.let { asset ->
            unitOfMeasureId.getMeasurementForAsset(asset.asset.id)?.let {
                addMeasurementToSelectedAsset(it, asset)
            }
        }
    }

    private fun addMeasurementToSelectedAsset(assetMeasurement: AssetMeasurementDto, asset: AssetOptionDto) {
        val selectedMeasurements = _selectedAssetMeasurements[asset].orEmpty().toMutableList()
        selectedMeasurements.add(assetMeasurement)
        _selectedAssetMeasurements[asset] = selectedMeasurements
    }

    /**
     * Rewrites the entry even when nothing matched, so removing from an asset that was not
     * selected inserts it with an empty list.
     */
    private fun removeMeasurementFromSelectedAsset(assetMeasurement: AssetMeasurementDto, asset: AssetOptionDto) {
        val selectedMeasurements = _selectedAssetMeasurements[asset].orEmpty().toMutableList()
        selectedMeasurements.remove(assetMeasurement)
        _selectedAssetMeasurements[asset] = selectedMeasurements
    }

    private fun selectDefaultUnitOfMeasureForAsset(assetId: String) {
        val asset = assetId.assetFor()
        asset?.defaultUnitOfMeasureId?.let {
            selectMeasurementForAsset(it, assetId)
        }
    }

    /**
     * Picks the first unit only when the asset offers exactly one; two or more units, or none,
     * leaves the selection empty.
     */
    private fun selectOnlyUnitOfMeasureForAsset(assetId: String) {
        assetId.assetFor()?.let { asset ->
            asset.availableUnitsOfMeasures?.firstOrNull()?.takeIf {
                // Only auto-select when the asset offers exactly one unit of measure
                asset.availableUnitsOfMeasures!!.size == 1
            }?.let { onlyUnitOfMeasure ->
                selectMeasurementForAsset(onlyUnitOfMeasure.id, assetId)
            }
        }
    }

    fun deselectUOMForAsset(unitOfMeasureId: String, assetId: String) {
        val foundAsset = assetId.assetFor()
        if (foundAsset != null) {
            unitOfMeasureId.getMeasurementForAsset(assetId)?.let {
                removeMeasurementFromSelectedAsset(it, foundAsset)
            }
        }
    }

    /**
     * Receiver is the unit of measure id; returns null unless both the asset and that unit are
     * found.
     */
    private fun String.getMeasurementForAsset(assetId: String): AssetMeasurementDto? {
        return assetId.assetFor()?.let { asset ->
            asset.availableUnitsOfMeasures?.firstOrNull { it.id == this }?.let {
                AssetMeasurementDto(asset.asset, it, null)
            }
        }
    }
}
