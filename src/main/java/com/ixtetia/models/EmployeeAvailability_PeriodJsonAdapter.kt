/*
 * Reads and writes EmployeeAvailability.Period as a JSON object with startTimeOfDay and
 * endTimeOfDay strings. When it is registered with the same Moshi instance, it can supply the
 * elements of the periods lists used by the date and day availability adapters.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmployeeAvailability_PeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeAvailability.Period>() {

    /**
     * Index 0 fills startTimeOfDay and index 1 fills endTimeOfDay, so this order must stay in step
     * with fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTimeOfDay", "endTimeOfDay")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "startTimeOfDay")

    /**
     * 49 is 21 for the prefix, 27 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("EmployeeAvailability.Period").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeeAvailability.Period {
        reader.beginObject()

        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                1 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consuming the closing brace lets an enclosing reader, such as a list adapter, move on to
        // the next element.
        reader.endObject()
        return EmployeeAvailability.Period(startTimeOfDay, endTimeOfDay)
    }

    override fun toJson(writer: JsonWriter, period: EmployeeAvailability.Period?) {
        if (period == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, period.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, period.endTimeOfDay)
        writer.endObject()
    }
}
