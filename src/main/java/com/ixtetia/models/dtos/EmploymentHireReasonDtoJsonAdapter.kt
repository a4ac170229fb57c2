package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmploymentHireReasonDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EmploymentHireReasonDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("hireReasonId", "description")

    /**
     * One nullable adapter serves both fields because both are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "hireReasonId")

    /**
     * 21 prefix characters, 23 for the type name and 1 parenthesis give 45.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EmploymentHireReasonDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EmploymentHireReasonDto {
        var hireReasonId: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is kept as null, and when a key repeats, the last value wins.
                0 -> hireReasonId = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object yields an instance with both fields null.
        return EmploymentHireReasonDto(
            hireReasonId = hireReasonId,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmploymentHireReasonDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hireReasonId")
        nullableStringAdapter.toJson(writer, value_.hireReasonId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
