/*
 * Converts the leave application attached to a timesheet entry to and from JSON. fromJson reads an
 * approval status, an application id and a list of part-day time ranges, skipping unknown keys.
 * toJson writes the same three names back in the same order. The two string fields share one
 * nullable adapter. The partDayTimes list hands each element to the adapter Moshi resolves for
 * RelatedEntriesPartDayTimes, so the element format lives there.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TimesheetRelatedEntries_RelatedEntriesLeaveApplicationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetRelatedEntries.RelatedEntriesLeaveApplication>() {
    /**
     * selectName returns 0, 1 or 2 by this order, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("approvalStatus",
        "leaveApplicationId",
        "partDayTimes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "approvalStatus")

    /**
     * Reads and writes the partDayTimes array; a null list stays null and an empty array gives an
     * empty list.
     */
    private val nullableListOfNullableRelatedEntriesPartDayTimesAdapter:
            JsonAdapter<List<TimesheetRelatedEntries.RelatedEntriesPartDayTimes>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TimesheetRelatedEntries.RelatedEntriesPartDayTimes::class.java), emptySet(),
                    "partDayTimes")

    public override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(").append("TimesheetRelatedEntries.RelatedEntriesLeaveApplication").append(')')
    }

    public override
            /**
             * Missing keys and JSON nulls both leave the matching field null, and a repeated key
             * keeps the last value read.
             */
            fun fromJson(reader: JsonReader):
            TimesheetRelatedEntries.RelatedEntriesLeaveApplication {
        var approvalStatus: String? = null
        var leaveApplicationId: String? = null
        var partDayTimes: List<TimesheetRelatedEntries.RelatedEntriesPartDayTimes>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // approvalStatus is kept as free text; no set of allowed values is checked here.
                0 -> approvalStatus = nullableStringAdapter.fromJson(reader)
                1 -> leaveApplicationId = nullableStringAdapter.fromJson(reader)
                2 -> partDayTimes = nullableListOfNullableRelatedEntriesPartDayTimesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TimesheetRelatedEntries.RelatedEntriesLeaveApplication(
            approvalStatus = approvalStatus,
            leaveApplicationId = leaveApplicationId,
            partDayTimes = partDayTimes
        )
    }

    /**
     * A null application throws, so nested nulls must arrive through a nullSafe() wrapper;
     * otherwise all three fields are written, with the list delegated element by element.
     */
    public override fun toJson(writer: JsonWriter,
            value_: TimesheetRelatedEntries.RelatedEntriesLeaveApplication?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approvalStatus")
        nullableStringAdapter.toJson(writer, value_.approvalStatus)
        writer.name("leaveApplicationId")
        nullableStringAdapter.toJson(writer, value_.leaveApplicationId)
        writer.name("partDayTimes")
        nullableListOfNullableRelatedEntriesPartDayTimesAdapter.toJson(writer, value_.partDayTimes)
        writer.endObject()
    }
}
