/*
 * Maps a JSON object to and from EmployeeAvailability.DayAvailability using Moshi, covering two
 * string properties and a list of periods. fromJson gathers recognised keys into locals and skips
 * unknown ones before building the object. toJson writes availabilityType, dayOfWeek and periods
 * in that order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmployeeAvailability_DayAvailabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeAvailability.DayAvailability>() {
    /**
     * Each name's position in this list is the index selectName reports, and the when branches use
     * that index, so "dayOfWeek" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availabilityType", "dayOfWeek", "periods")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "availabilityType")

    private val nullableListOfNullablePeriodAdapter: JsonAdapter<List<EmployeeAvailability.Period?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmployeeAvailability.Period::class.java),
            emptySet(), "periods")

    /**
     * 58 is the exact length: 21 for the prefix, 36 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("EmployeeAvailability.DayAvailability").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeeAvailability.DayAvailability {
        reader.beginObject()

        var availabilityType: String? = null
        var dayOfWeek: String? = null
        var periods: List<EmployeeAvailability.Period?>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> availabilityType = nullableStringAdapter.fromJson(reader)
                1 -> dayOfWeek = nullableStringAdapter.fromJson(reader)
                2 -> periods = nullableListOfNullablePeriodAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return EmployeeAvailability.DayAvailability(availabilityType, dayOfWeek, periods)
    }

    /**
     * A null top-level value is rejected outright. Whether null properties appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, availability: EmployeeAvailability.DayAvailability?) {
        if (availability == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availabilityType")
        nullableStringAdapter.toJson(writer, availability.availabilityType)
        writer.name("dayOfWeek")
        nullableStringAdapter.toJson(writer, availability.dayOfWeek)
        writer.name("periods")
        nullableListOfNullablePeriodAdapter.toJson(writer, availability.periods)
        writer.endObject()
    }
}
