/*
 * Turns Location values into JSON objects and back with Moshi. A single nullable Double adapter,
 * fetched from the given Moshi instance at construction, handles all three fields. fromJson
 * collects the fields in any key order, and toJson writes them in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
        "accuracy")

    /**
     * One adapter serves latitude, longitude and accuracy, since all three have the same Double?
     * type.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("Location").append(')')
        }

    override fun fromJson(reader: JsonReader): Location {
        var latitude: Double? = null
        var longitude: Double? = null
        var accuracy: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The numeric branches follow the positions of the names in options. A key that
            // appears twice keeps the last value, and an absent key stays null.
            when (reader.selectName(options)) {
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                2 -> accuracy = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised name (-1) is skipped together with its value to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Location(
            latitude = latitude,
            longitude = longitude,
            accuracy = accuracy
        )
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        // A null Location is refused here rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("accuracy")
        nullableDoubleAdapter.toJson(writer, value_.accuracy)
        writer.endObject()
    }
}
