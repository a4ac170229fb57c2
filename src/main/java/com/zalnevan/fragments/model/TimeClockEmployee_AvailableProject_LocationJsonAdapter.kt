/*
 * Converts a project location between a JSON object with locationId and locationName and the
 * Location model, in both directions, using Moshi. Reading matches each key against a fixed
 * options table, skips anything unrecognised and leaves absent keys null. Writing emits both keys
 * in a fixed order through one shared string adapter.
 */
package com.zalnevan.fragments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeClockEmployee_AvailableProject_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<TimeClockEmployee.AvailableProject.Location>() {
    /**
     * The positions here fix the branch numbers in fromJson: 0 is locationId and 1 is
     * locationName. Reordering these names requires reordering the branches to match.
     */
    private val options = JsonReader.Options.of("locationId", "locationName")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "locationId")

    override fun toString(): String = buildString(65) { append("GeneratedJsonAdapter(TimeClockEmployee.AvailableProject.Location)") }

    override fun fromJson(reader: JsonReader): TimeClockEmployee.AvailableProject.Location {
        var locationId: String? = null
        var locationName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"locationId":"L1","extra":5}, the first name selects 0 and "extra" yields -1,
            // so its value is skipped and the result is Location("L1", null). A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> locationId = nullableStringAdapter.fromJson(reader)
                1 -> locationName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeClockEmployee.AvailableProject.Location(locationId, locationName)
    }

    override fun toJson(writer: JsonWriter, value: TimeClockEmployee.AvailableProject.Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationId")
        nullableStringAdapter.toJson(writer, value.locationId)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value.locationName)
        writer.endObject()
    }
}
