/*
 * Converts a StreetAddresses.Coordinate to and from a JSON object with latitude and longitude,
 * both held as nullable strings. Reading skips unknown keys and never fails when either part is
 * missing or null. Writing emits latitude before longitude.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmployeeContactDetails_StreetAddresses_CoordinateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeContactDetails.StreetAddresses.Coordinate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * Serves both latitude and longitude. A numeric JSON value such as 12.5 is read as the string
     * "12.5" because the string adapter reads with nextString, and it is written back as a quoted
     * string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "latitude",
        )

    override fun toString(): String =
        buildString(71) {
            // Capacity 71 equals 21 + 49 + 1 characters.
            append("GeneratedJsonAdapter(")
                .append("EmployeeContactDetails.StreetAddresses.Coordinate")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): EmployeeContactDetails.StreetAddresses.Coordinate {
        var latitude: String? = null
        var longitude: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated latitude key replaces the earlier value.
                0 -> { latitude = nullableStringAdapter.fromJson(reader)
                }

                1 -> { longitude = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} yields a Coordinate with both fields null.
        return EmployeeContactDetails.StreetAddresses.Coordinate(
            latitude = latitude,
            longitude = longitude,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeeContactDetails.StreetAddresses.Coordinate?,
    ) {
        // Null input is refused; callers that need JSON null must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
