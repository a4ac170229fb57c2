/*
 * Converts one break of a timesheet entry to and from a JSON object with three optional fields: a
 * start time, an end time and durationHours. Reading matches names against options, skips unknown
 * keys and builds the object from whatever was found, leaving absent or null fields as null.
 * Writing emits all three names in the same fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TimesheetRelatedEntries_RelatedEntriesBreaksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetRelatedEntries.RelatedEntriesBreaks>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is startTimeOfDay, 1 is
     * endTimeOfDay and 2 is durationHours.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTimeOfDay",
        "endTimeOfDay",
        "durationHours")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "startTimeOfDay")

    /**
     * Boxed Double, so a null duration is read and written as null; a number such as 1.5 is kept
     * as given, with no check against the start and end strings.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "durationHours")

    public override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("TimesheetRelatedEntries.RelatedEntriesBreaks").append(')')
    }

    public override
            /**
             * Start and end times stay as raw strings; nothing here parses them or checks that
             * they agree with durationHours, and a repeated key keeps its last value.
             */
            fun fromJson(reader: JsonReader): TimesheetRelatedEntries.RelatedEntriesBreaks {
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in a
                    // break object are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                1 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                2 -> durationHours = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TimesheetRelatedEntries.RelatedEntriesBreaks(
            startTimeOfDay = startTimeOfDay,
            endTimeOfDay = endTimeOfDay,
            durationHours = durationHours
        )
    }

    /**
     * Rejects a null break with an exception pointing to nullSafe(); otherwise writes the three
     * fields even when they are null.
     */
    public override fun toJson(writer: JsonWriter,
            value_: TimesheetRelatedEntries.RelatedEntriesBreaks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableDoubleAdapter.toJson(writer, value_.durationHours)
        writer.endObject()
    }
}
