/*
 * Converts AssetMeasurementApprovalDto to and from a JSON object with Moshi, passing each field to
 * an adapter that the given Moshi instance supplies at construction. fromJson scans the object's
 * names once and matches each one by its position in options. Any field that never appears stays
 * null, since the constructor accepts null for all four. toJson writes the four names in a fixed
 * order and passes null field values on to their adapters.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.Timesheet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssetMeasurementApprovalDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetMeasurementApprovalDto>()
{
    /**
     * Each name's index here is the number selectName returns, so this order must match the when
     * branches in fromJson: 0 asset, 1 unitOfMeasure, 2 value, 3 complianceIssues.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "asset",
        "unitOfMeasure",
        "value",
        "complianceIssues",
    )
    private val nullableAssetIdentityDtoAdapter: JsonAdapter<Timesheet.AssetIdentityDto?> =
        moshi.adapter(Timesheet.AssetIdentityDto::class.java, emptySet(), "asset")
    private val nullableIdentityDtoAdapter: JsonAdapter<IdentityDto?> =
        moshi.adapter(IdentityDto::class.java, emptySet(), "unitOfMeasure")
    /**
     * javaObjectType asks for the boxed Float, which can hold a JSON null; a primitive float could
     * not.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "value")
    /**
     * newParameterizedType builds List<IdentityDto> at runtime, because a class literal alone
     * loses the element type.
     */
    private val nullableListOfIdentityDtoAdapter: JsonAdapter<List<IdentityDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IdentityDto::class.java),
            emptySet(),
            "complianceIssues",
        )

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(AssetMeasurementApprovalDto)") }

    override fun fromJson(reader: JsonReader): AssetMeasurementApprovalDto
    {
        var asset: Timesheet.AssetIdentityDto? = null
        var unitOfMeasure: IdentityDto? = null
        var value: Float? = null
        var complianceIssues: List<IdentityDto>? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                0 -> asset = nullableAssetIdentityDtoAdapter.fromJson(reader)
                1 -> unitOfMeasure = nullableIdentityDtoAdapter.fromJson(reader)
                2 -> value = nullableFloatAdapter.fromJson(reader)
                3 -> complianceIssues = nullableListOfIdentityDtoAdapter.fromJson(reader)
                -1 -> {
                    // A name not in options gives -1; the name and its whole value are skipped, so
                    // unknown fields are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AssetMeasurementApprovalDto(
            asset = asset,
            unitOfMeasure = unitOfMeasure,
            value = value,
            complianceIssues = complianceIssues,
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetMeasurementApprovalDto?)
    {
        if (value == null)
        {
            // A null DTO is rejected here; to write null, wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset")
        nullableAssetIdentityDtoAdapter.toJson(writer, value.asset)
        writer.name("unitOfMeasure")
        nullableIdentityDtoAdapter.toJson(writer, value.unitOfMeasure)
        writer.name("value")
        nullableFloatAdapter.toJson(writer, value.value)
        writer.name("complianceIssues")
        nullableListOfIdentityDtoAdapter.toJson(writer, value.complianceIssues)
        writer.endObject()
    }
}
