/*
 * Converts EmploymentReasonsDto to and from a JSON object that holds three nullable lists. Each
 * list has its own list adapter, fetched from Moshi once at construction. fromJson matches keys
 * against the options table by index and routes each value to its list adapter, and toJson writes
 * the same keys in a fixed order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmploymentReasonsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmploymentReasonsDto>() {
    /**
     * selectName returns a key's position in this table, so the order must match the when branches
     * in fromJson: hireReasons is 0, terminationTypes is 1 and terminationReasons is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "hireReasons",
            "terminationTypes",
            "terminationReasons",
        )

    /**
     * The parameterized List type makes Moshi return a list adapter that passes each element to
     * the element type's adapter.
     */
    private val nullableListOfEmploymentHireReasonDtoAdapter: JsonAdapter<List<EmploymentHireReasonDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EmploymentHireReasonDto::class.java),
            emptySet(),
            "hireReasons",
        )

    private val nullableListOfEmploymentTerminationTypeDtoAdapter: JsonAdapter<List<EmploymentTerminationTypeDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EmploymentTerminationTypeDto::class.java),
            emptySet(),
            "terminationTypes",
        )

    private val nullableListOfEmploymentTerminationReasonDtoAdapter: JsonAdapter<List<EmploymentTerminationReasonDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EmploymentTerminationReasonDto::class.java),
            emptySet(),
            "terminationReasons",
        )

    /**
     * Capacity 42 is the exact length of the result: 21 prefix characters, 20 for the type name
     * and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("EmploymentReasonsDto").append(')')
        }

    /**
     * A key that never appears leaves its local at null, and a repeated key overwrites the earlier
     * value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): EmploymentReasonsDto {
        reader.beginObject()
        var hireReasons: List<EmploymentHireReasonDto>? = null
        var terminationTypes: List<EmploymentTerminationTypeDto>? = null
        var terminationReasons: List<EmploymentTerminationReasonDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hireReasons = nullableListOfEmploymentHireReasonDtoAdapter.fromJson(reader)
                }

                1 -> {
                    terminationTypes = nullableListOfEmploymentTerminationTypeDtoAdapter.fromJson(reader)
                }

                2 -> {
                    terminationReasons = nullableListOfEmploymentTerminationReasonDtoAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // both skipped; with {"hireReasons":[],"x":1}, x lands here and hireReasons
                    // becomes an empty list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmploymentReasonsDto(
            hireReasons = hireReasons,
            terminationTypes = terminationTypes,
            terminationReasons = terminationReasons,
        )
    }

    override fun toJson(writer: JsonWriter, value: EmploymentReasonsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, and a null list is still handed to
        // its adapter.
        writer.beginObject()
        writer.name("hireReasons")
        nullableListOfEmploymentHireReasonDtoAdapter.toJson(writer, value.hireReasons)
        writer.name("terminationTypes")
        nullableListOfEmploymentTerminationTypeDtoAdapter.toJson(writer, value.terminationTypes)
        writer.name("terminationReasons")
        nullableListOfEmploymentTerminationReasonDtoAdapter.toJson(writer, value.terminationReasons)
        writer.endObject()
    }
}
