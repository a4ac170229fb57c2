/*
 * Converts Timesheet.AssetIdentityDto to and from a JSON object with the keys id, name and
 * assetCode. fromJson matches each key against options, skips keys it does not know, and builds
 * the object only after the closing brace. toJson writes the three keys in a fixed order. id and
 * name go through a non-null String adapter and must be present and non-null, while assetCode may
 * be missing or null.
 */
package com.ixtetia.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class Timesheet_AssetIdentityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<Timesheet.AssetIdentityDto>() {
    /**
     * selectName returns an index into this list, so the order here fixes the branch numbers used
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "assetCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "assetCode")

    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(Timesheet.AssetIdentityDto)") }
    }

    override fun fromJson(reader: JsonReader): Timesheet.AssetIdentityDto {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var assetCode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id or name fails at once; a repeated key overwrites
                // the value read earlier.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> assetCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Whether a key was absent is known only once the whole object is read, so a missing id or
        // name throws here rather than inside the loop.
        return Timesheet.AssetIdentityDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                assetCode = assetCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: Timesheet.AssetIdentityDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("assetCode")
        nullableStringAdapter.toJson(writer, value_.assetCode)
        writer.endObject()
    }
}
