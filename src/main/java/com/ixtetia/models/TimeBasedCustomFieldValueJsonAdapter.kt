/*
 * Reads and writes TimeBasedCustomFieldValue as a JSON object with four keys. fromJson matches
 * each key against options by index and skips unknown keys. It then passes all four collected
 * values to the constructor, so any absent key becomes null rather than a default. toJson writes
 * the four keys in the same fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeBasedCustomFieldValueJsonAdapter(moshi: Moshi) : JsonAdapter<TimeBasedCustomFieldValue>() {

    /**
     * Positions 0 to 3 here correspond to the branches in fromJson, so reordering this list breaks
     * the matching.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTimeOfDay", "endTimeOfDay", "durationHours", "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startTimeOfDay")

    /**
     * The boxed Float adapter lets "durationHours": null read as null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "durationHours")

    /**
     * The Any adapter reads whatever JSON shape appears, such as a map, list, string, boolean or
     * number; numbers come back as Double, so 5 reads as 5.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): TimeBasedCustomFieldValue {
        reader.beginObject()

        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        var value: Any? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startTimeOfDay = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    endTimeOfDay = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    durationHours = nullableFloatAdapter.fromJson(reader)
                }
                3 -> {
                    value = nullableAnyAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // All four properties are passed on every call, so no defaults are involved and no mask is
        // needed.
        return TimeBasedCustomFieldValue(startTimeOfDay, endTimeOfDay, durationHours, value, )
    }

    override fun toJson(writer: JsonWriter, value_: TimeBasedCustomFieldValue?) {
        // A null value is rejected instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableFloatAdapter.toJson(writer, value_.durationHours)
        writer.name("value")
        // On writing, value is serialized according to its runtime type.
        nullableAnyAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 47 equals the length of
        // "GeneratedJsonAdapter(TimeBasedCustomFieldValue)".
        return StringBuilder(47).apply {
            append("GeneratedJsonAdapter(").append("TimeBasedCustomFieldValue").append(')')
        }.toString()
    }
}
