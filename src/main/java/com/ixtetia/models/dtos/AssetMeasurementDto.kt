/*
 * Holds one asset measurement with a required asset and unit and a mutable, nullable value, and
 * builds its own validation rules. getValidationDisplayName labels the measurement for validation
 * output and falls back to generic words for a name that fails isNeitherNullNorBlank.
 */
package com.ixtetia.models.dtos

import android.os.Parcelable

import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.models.Timesheet
import com.ixtetia.models.validation.AssetMeasurementRules
import com.ixtetia.validation.models.MutableValidatable
import com.ixtetia.validation.models.ValidationModel

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AssetMeasurementDto(
    val asset: Timesheet.AssetIdentityDto,
    val unitOfMeasure: IdentityDto,
    var value: Float?
): MutableValidatable, Parcelable
{
    // The args are ignored; the rules come only from this instance.
    override fun generate(vararg args: Any?): ValidationModel = AssetMeasurementRules.generateAssetMeasurementRules(this)

    fun getValidationDisplayName(): String
    {
        val assetName = asset.name.takeIf { it.isNeitherNullNorBlank } ?: "Asset"
        val unitOfMeasureName = unitOfMeasure.name.takeIf { it.isNeitherNullNorBlank } ?: "Unit of measure"

        // For example, names Pump and litres give "Pump(litres)".
        return "$assetName($unitOfMeasureName)"
    }
}
