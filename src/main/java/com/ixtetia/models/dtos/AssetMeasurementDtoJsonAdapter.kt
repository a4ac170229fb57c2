/*
 * Converts AssetMeasurementDto to and from a JSON object with Moshi. fromJson collects the three
 * fields into local nullable variables while it scans the names, then builds the DTO. asset and
 * unitOfMeasure must be present and non-null, but value may be missing or null. toJson writes
 * asset, unitOfMeasure and value in that order and rejects a null DTO.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.Timesheet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AssetMeasurementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AssetMeasurementDto>()
{
    /**
     * The positions match the when branches in fromJson: 0 asset, 1 unitOfMeasure, 2 value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "asset",
        "unitOfMeasure",
        "value",
    )
    private val assetIdentityDtoAdapter: JsonAdapter<Timesheet.AssetIdentityDto> =
        moshi.adapter(Timesheet.AssetIdentityDto::class.java, emptySet(), "asset")
    private val identityDtoAdapter: JsonAdapter<IdentityDto> =
        moshi.adapter(IdentityDto::class.java, emptySet(), "unitOfMeasure")
    private val nullableFloatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "value")

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(AssetMeasurementDto)") }

    override fun fromJson(reader: JsonReader): AssetMeasurementDto
    {
        var asset: Timesheet.AssetIdentityDto? = null
        var unitOfMeasure: IdentityDto? = null
        var value: Float? = null
        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                // An explicit JSON null for a required field fails at once with a
                // JsonDataException that names the field and the reader's path.
                0 -> asset = assetIdentityDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "asset",
                    "asset",
                    reader,
                )
                1 -> unitOfMeasure = identityDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unitOfMeasure",
                    "unitOfMeasure",
                    reader,
                )
                // A JSON null and a missing value key both leave value null, and the constructor
                // accepts that.
                2 -> value = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Names outside options are skipped together with their values, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, which missingProperty
        // reports; for example, {"asset":{...},"value":2} fails on unitOfMeasure.
        return AssetMeasurementDto(
            asset = asset ?: throw Util.missingProperty("asset", "asset", reader),
            unitOfMeasure = unitOfMeasure ?: throw Util.missingProperty(
                "unitOfMeasure",
                "unitOfMeasure",
                reader,
            ),
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetMeasurementDto?)
    {
        if (value == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset")
        assetIdentityDtoAdapter.toJson(writer, value.asset)
        writer.name("unitOfMeasure")
        identityDtoAdapter.toJson(writer, value.unitOfMeasure)
        writer.name("value")
        nullableFloatAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
