/*
 * Converts a single part-day time range, made of a start string and an end string, to and from
 * JSON. Reading keeps the last value for each known name and ignores all others. Writing emits
 * both names in a fixed order and passes nulls to the writer as they are.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TimesheetRelatedEntries_RelatedEntriesPartDayTimesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetRelatedEntries.RelatedEntriesPartDayTimes>() {
    /**
     * selectName returns 0 for startTimeOfDay and 1 for endTimeOfDay, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("startTimeOfDay", "endTimeOfDay")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "startTimeOfDay")

    public override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("TimesheetRelatedEntries.RelatedEntriesPartDayTimes").append(')')
    }

    public override
            /**
             * An empty object {} yields a range with both times null; the two strings are never
             * parsed or compared.
             */
            fun fromJson(reader: JsonReader):
            TimesheetRelatedEntries.RelatedEntriesPartDayTimes {
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                1 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TimesheetRelatedEntries.RelatedEntriesPartDayTimes(
            startTimeOfDay = startTimeOfDay,
            endTimeOfDay = endTimeOfDay
        )
    }

    public override
            fun toJson(writer: JsonWriter,
            value_: TimesheetRelatedEntries.RelatedEntriesPartDayTimes?) {
        // A null range is rejected with an exception; callers needing null output must go through
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.endObject()
    }
}
