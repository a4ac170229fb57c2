/*
 * Converts TeamLeave objects to and from JSON objects through Moshi. Each known key is found by
 * its position in the options table, and its value is handed to an adapter for that value's type;
 * these adapters are built once from the Moshi instance. fromJson collects the values in local
 * variables and builds the object from twelve of them. It then sets days separately, because days
 * is not passed to the constructor. toJson writes all thirteen keys in a fixed order, including
 * those whose value is null.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamLeaveJsonAdapter(moshi: Moshi) : JsonAdapter<TeamLeave>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; for example "duration" is position 3 and fills duration.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "start", "end", "duration", "type", "approvalStatus", "timesheetId", "leaveApplicationId", "scheduledTimesheet", "scheduledLeave", "employeeId", "employeeFullName", "days")

    /**
     * One nullable string adapter serves every string key; the last argument only names a property
     * for Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null for duration reads as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    private val nullableEmployeeCalendarAdapter: JsonAdapter<EmployeeCalendar?> = moshi.adapter(EmployeeCalendar::class.java, emptySet(), "scheduledTimesheet")

    /**
     * This adapter is declared non-null because fromJson rejects an explicit null for days.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "days")

    override fun fromJson(reader: JsonReader): TeamLeave {
        reader.beginObject()

        var title: String? = null
        var start: String? = null
        var end: String? = null
        var duration: Int? = null
        var type: String? = null
        var approvalStatus: String? = null
        var timesheetId: String? = null
        var leaveApplicationId: String? = null
        var scheduledTimesheet: EmployeeCalendar? = null
        var scheduledLeave: EmployeeCalendar? = null
        var employeeId: String? = null
        var employeeFullName: String? = null
        var days: List<String>? = null
        // Each name/value pair is read in turn; if a key appears twice, the later value overwrites
        // the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognised key, both the name and its value are skipped, so the
                    // reader is left at the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    start = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    end = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    approvalStatus = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    timesheetId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    leaveApplicationId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    scheduledTimesheet = nullableEmployeeCalendarAdapter.fromJson(reader)
                }
                9 -> {
                    scheduledLeave = nullableEmployeeCalendarAdapter.fromJson(reader)
                }
                10 -> {
                    employeeId = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    employeeFullName = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    days = listOfStringAdapter.fromJson(reader)
                    // An explicit "days": null throws an error that names the days property; only
                    // a missing key falls back to a default.
                    if (days == null) {
                        throw Util.unexpectedNull("days", "days", reader)
                    }
                }
            }
        }
        reader.endObject()
        // days is not a constructor argument, so the object is built first and days is set
        // afterwards.
        val result = TeamLeave(title, start, end, duration, type, approvalStatus, timesheetId, leaveApplicationId, scheduledTimesheet, scheduledLeave, employeeId, employeeFullName, )
        // When the key was absent, days keeps whatever value the TeamLeave initializer gave it;
        // for example {"title":"A"} changes only title and leaves days as constructed.
        result.days = days ?: result.days
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TeamLeave?) {
        // A null value is rejected instead of being written as JSON null; callers that need nulls
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written; null values are dropped from the output unless the writer has
        // serializeNulls enabled.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("approvalStatus")
        nullableStringAdapter.toJson(writer, value_.approvalStatus)
        writer.name("timesheetId")
        nullableStringAdapter.toJson(writer, value_.timesheetId)
        writer.name("leaveApplicationId")
        nullableStringAdapter.toJson(writer, value_.leaveApplicationId)
        writer.name("scheduledTimesheet")
        nullableEmployeeCalendarAdapter.toJson(writer, value_.scheduledTimesheet)
        writer.name("scheduledLeave")
        nullableEmployeeCalendarAdapter.toJson(writer, value_.scheduledLeave)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.name("employeeFullName")
        nullableStringAdapter.toJson(writer, value_.employeeFullName)
        writer.name("days")
        listOfStringAdapter.toJson(writer, value_.days)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 is exactly the length of "GeneratedJsonAdapter(TeamLeave)": 21 + 9 +
        // 1.
        return StringBuilder(31).apply {
            append("GeneratedJsonAdapter(").append("TeamLeave").append(')')
        }.toString()
    }
}
