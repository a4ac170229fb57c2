/*
 * Converts EmploymentTerminationReasonDto to and from a JSON object with two string properties.
 * One nullable string adapter serves both properties, even though its lookup is labelled with the
 * first key. fromJson routes values by option index, and toJson writes both keys in a fixed order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmploymentTerminationReasonDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmploymentTerminationReasonDto>() {
    /**
     * Index 0 is terminationReasonId and index 1 is description, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "terminationReasonId",
            "description",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "terminationReasonId",
        )

    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("EmploymentTerminationReasonDto").append(')')
        }

    /**
     * For {"description":"Resigned"} only index 1 matches, so terminationReasonId stays null in
     * the result.
     */
    override fun fromJson(reader: JsonReader): EmploymentTerminationReasonDto {
        reader.beginObject()
        var terminationReasonId: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    terminationReasonId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched name is still pending after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmploymentTerminationReasonDto(
            terminationReasonId = terminationReasonId,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value: EmploymentTerminationReasonDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("terminationReasonId")
        nullableStringAdapter.toJson(writer, value.terminationReasonId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
