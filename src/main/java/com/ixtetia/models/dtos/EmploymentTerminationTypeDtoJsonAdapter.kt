/*
 * Converts EmploymentTerminationTypeDto to and from a JSON object with two strings and a list of
 * strings. Both string properties share one nullable string adapter, and applicableReasons uses a
 * List<String> adapter; both adapters are fetched from Moshi at construction. fromJson dispatches
 * by option index, and toJson writes the three keys in a fixed order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmploymentTerminationTypeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmploymentTerminationTypeDto>() {
    /**
     * Positions 0, 1 and 2 are the values selectName yields and the values the when branches test.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "terminationTypeId",
            "description",
            "applicableReasons",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "terminationTypeId",
        )

    /**
     * Each element of applicableReasons goes through Moshi's String adapter, and a JSON null list
     * reads back as null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "applicableReasons",
        )

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("EmploymentTerminationTypeDto").append(')')
        }

    /**
     * For {"terminationTypeId":"T1","applicableReasons":["R1","R2"]}, indices 0 and 2 match, which
     * gives a null description and a two-element list.
     */
    override fun fromJson(reader: JsonReader): EmploymentTerminationTypeDto {
        reader.beginObject()
        var terminationTypeId: String? = null
        var description: String? = null
        var applicableReasons: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    terminationTypeId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    applicableReasons = nullableListOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, including a nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmploymentTerminationTypeDto(
            terminationTypeId = terminationTypeId,
            description = description,
            applicableReasons = applicableReasons,
        )
    }

    override fun toJson(writer: JsonWriter, value: EmploymentTerminationTypeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("terminationTypeId")
        nullableStringAdapter.toJson(writer, value.terminationTypeId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("applicableReasons")
        nullableListOfStringAdapter.toJson(writer, value.applicableReasons)
        writer.endObject()
    }
}
