/*
 * Maps one StreetAddresses.Component to and from a JSON object with longName, shortName and types,
 * all optional. fromJson fills three nullable locals and skips unknown keys, so an empty object {}
 * gives a Component with every property null, and no key raises a missing or null error. toJson
 * writes the three keys in the same order as the options list.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmployeeContactDetails_StreetAddresses_ComponentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeContactDetails.StreetAddresses.Component>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "longName",
            "shortName",
            "types",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "longName",
        )

    /**
     * Allows null both for the whole list and for each element, so ["route", null] is read as a
     * two-item list whose second entry is null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "types",
        )

    override fun toString(): String =
        buildString(70) {
            // 70 characters are appended: 21 for the prefix, 48 for the type name and 1 for the
            // parenthesis.
            append("GeneratedJsonAdapter(")
                .append("EmployeeContactDetails.StreetAddresses.Component")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): EmployeeContactDetails.StreetAddresses.Component {
        var longName: String? = null
        var shortName: String? = null
        var types: List<String?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both names share this adapter, so shortName follows the same null handling as
                // longName.
                0 -> { longName = nullableStringAdapter.fromJson(reader)
                }

                1 -> { shortName = nullableStringAdapter.fromJson(reader)
                }

                2 -> { types = nullableListOfNullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No defaults constructor is needed, because all three properties are passed explicitly,
        // as null when absent.
        return EmployeeContactDetails.StreetAddresses.Component(
            longName = longName,
            shortName = shortName,
            types = types,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeeContactDetails.StreetAddresses.Component?,
    ) {
        // Only the outer value is checked; null fields inside it are passed to the writer as null
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longName")
        nullableStringAdapter.toJson(writer, value_.longName)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("types")
        nullableListOfNullableStringAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}
