/*
 * Converts AssetOptionDto to and from a JSON object with Moshi. The constructor builds one
 * delegate adapter per distinct property type from the supplied Moshi, and both directions reuse
 * them. One list adapter serves both list properties. fromJson walks the object's names once and
 * collects values into locals, then builds the DTO, so key order in the input does not matter.
 * toJson writes the four properties in declaration order.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.Timesheet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssetOptionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetOptionDto>() {

    /**
     * selectName returns a name's position in this list (0 to 3), or -1 when the name is not
     * listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "asset", "availableUnitsOfMeasures", "defaultUnitOfMeasureId", "complianceIssues"
    )

    private val assetIdentityDtoAdapter: JsonAdapter<Timesheet.AssetIdentityDto> =
        moshi.adapter(
            Timesheet.AssetIdentityDto::class.java,
            emptySet(),
            "asset"
        )

    private val nullableListOfIdentityDtoAdapter: JsonAdapter<List<IdentityDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, IdentityDto::class.java),
            emptySet(), "availableUnitsOfMeasures"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "defaultUnitOfMeasureId"
        )

    /**
     * Capacity 36 is the exact result length: a 21-character prefix, 14 characters of class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AssetOptionDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AssetOptionDto {
        var asset: Timesheet.AssetIdentityDto? = null
        var availableUnitsOfMeasures: List<IdentityDto>? = null
        var defaultUnitOfMeasureId: String? = null
        var complianceIssues: List<IdentityDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are discarded, so extra keys do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    asset = assetIdentityDtoAdapter.fromJson(reader)
                    // The asset must not be JSON null. An explicit null fails here, while an
                    // absent key fails later when the DTO is built.
                    if (asset == null) {
                        throw Util.unexpectedNull(
                            "asset", "asset", reader
                        )
                    }
                }
                1 -> {
                    // Optional properties stay null both when the key is absent and when its value
                    // is JSON null.
                    availableUnitsOfMeasures = nullableListOfIdentityDtoAdapter.fromJson(reader)
                }
                2 -> {
                    defaultUnitOfMeasureId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    complianceIssues = nullableListOfIdentityDtoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return AssetOptionDto(
            asset = asset ?: throw Util.missingProperty("asset", "asset", reader),
            availableUnitsOfMeasures = availableUnitsOfMeasures,
            defaultUnitOfMeasureId = defaultUnitOfMeasureId,
            complianceIssues = complianceIssues
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetOptionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset")
        assetIdentityDtoAdapter.toJson(writer, value.asset)
        // Null optional values are still passed to their adapters. Whether the name then appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("availableUnitsOfMeasures")
        nullableListOfIdentityDtoAdapter.toJson(writer, value.availableUnitsOfMeasures)
        writer.name("defaultUnitOfMeasureId")
        nullableStringAdapter.toJson(writer, value.defaultUnitOfMeasureId)
        writer.name("complianceIssues")
        nullableListOfIdentityDtoAdapter.toJson(writer, value.complianceIssues)
        writer.endObject()
    }
}
