/*
 * Converts a TimesheetRelatedEntries object to and from a JSON object with Moshi, covering
 * twenty-two named properties. The options table fixes which JSON names are recognised and in what
 * order. fromJson maps each matched index to a local variable and then builds the object from all
 * of them at once, while toJson writes the same names in the same order. Scalar fields go through
 * shared nullable String, Double and Boolean adapters. The breaks list and the leave application
 * are handed to adapters Moshi resolves for those nested types, so their JSON shape is decided
 * there.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TimesheetRelatedEntriesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetRelatedEntries>() {
    /**
     * The position of each name here is the index selectName returns, so fromJson's when branches
     * 0 to 21 depend on this exact order; inserting or reordering a name means renumbering those
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date",
        "timePeriodMode",
        "startTimeOfDay",
        "endTimeOfDay",
        "durationHours",
        "breaks",
        "notes",
        "isPublicHoliday",
        "isLeave",
        "leaveApplication",
        "projectId",
        "projectName",
        "projectWorkOrderId",
        "projectWorkOrderName",
        "roleId",
        "roleName",
        "locationId",
        "locationName",
        "departmentId",
        "departmentName",
        "shiftTypeId",
        "shiftTypeName")

    /**
     * Obtained once and shared by every String property, not just date; because it is nullable, a
     * JSON null becomes a Kotlin null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "date")

    /**
     * javaObjectType asks for the boxed Double, so a null durationHours is accepted in both
     * directions.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "durationHours")

    /**
     * Handles the whole breaks array; each element goes through whatever adapter Moshi supplies
     * for RelatedEntriesBreaks, and the list itself may be null.
     */
    private val nullableListOfNullableRelatedEntriesBreaksAdapter:
            JsonAdapter<List<TimesheetRelatedEntries.RelatedEntriesBreaks>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    TimesheetRelatedEntries.RelatedEntriesBreaks::class.java), emptySet(),
                    "breaks")

    /**
     * One boxed Boolean adapter serves both isPublicHoliday and isLeave, so either flag may be
     * absent or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPublicHoliday")

    /**
     * The nested leaveApplication object is read and written by the adapter Moshi resolves for
     * that type.
     */
    private val nullableRelatedEntriesLeaveApplicationAdapter:
            JsonAdapter<TimesheetRelatedEntries.RelatedEntriesLeaveApplication?> =
            moshi.adapter(TimesheetRelatedEntries.RelatedEntriesLeaveApplication::class.java,
                    emptySet(), "leaveApplication")

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TimesheetRelatedEntries").append(')')
    }

    /**
     * Every property starts as null, so a missing key and an explicit JSON null give the same
     * result; the constructor always receives all 22 arguments, and none of its default values, if
     * any, are used.
     */
    public override fun fromJson(reader: JsonReader): TimesheetRelatedEntries {
        var date: String? = null
        var timePeriodMode: String? = null
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Double? = null
        var breaks: List<TimesheetRelatedEntries.RelatedEntriesBreaks>? = null
        var notes: String? = null
        var isPublicHoliday: Boolean? = null
        var isLeave: Boolean? = null
        var leaveApplication: TimesheetRelatedEntries.RelatedEntriesLeaveApplication? = null
        var projectId: String? = null
        var projectName: String? = null
        var projectWorkOrderId: String? = null
        var projectWorkOrderName: String? = null
        var roleId: String? = null
        var roleName: String? = null
        var locationId: String? = null
        var locationName: String? = null
        var departmentId: String? = null
        var departmentName: String? = null
        var shiftTypeId: String? = null
        var shiftTypeName: String? = null
        // Throws if the next token is not the start of an object; the loop then consumes
        // name/value pairs until the closing brace.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the next name in options, or -1 without consuming
            // the name when it is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, whatever its shape, so
                    // extra fields in the input don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice keeps its last value because each branch just
                // reassigns; for example {"date":"a","date":"b"} yields date = "b".
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> timePeriodMode = nullableStringAdapter.fromJson(reader)
                2 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                3 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                4 -> durationHours = nullableDoubleAdapter.fromJson(reader)
                5 -> breaks = nullableListOfNullableRelatedEntriesBreaksAdapter.fromJson(reader)
                6 -> notes = nullableStringAdapter.fromJson(reader)
                7 -> isPublicHoliday = nullableBooleanAdapter.fromJson(reader)
                8 -> isLeave = nullableBooleanAdapter.fromJson(reader)
                9 -> leaveApplication = nullableRelatedEntriesLeaveApplicationAdapter.fromJson(reader)
                10 -> projectId = nullableStringAdapter.fromJson(reader)
                11 -> projectName = nullableStringAdapter.fromJson(reader)
                12 -> projectWorkOrderId = nullableStringAdapter.fromJson(reader)
                13 -> projectWorkOrderName = nullableStringAdapter.fromJson(reader)
                14 -> roleId = nullableStringAdapter.fromJson(reader)
                15 -> roleName = nullableStringAdapter.fromJson(reader)
                16 -> locationId = nullableStringAdapter.fromJson(reader)
                17 -> locationName = nullableStringAdapter.fromJson(reader)
                18 -> departmentId = nullableStringAdapter.fromJson(reader)
                19 -> departmentName = nullableStringAdapter.fromJson(reader)
                20 -> shiftTypeId = nullableStringAdapter.fromJson(reader)
                21 -> shiftTypeName = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace after the loop, leaving the reader just past this object for
        // a caller reading an enclosing array or object.
        reader.endObject()
        return TimesheetRelatedEntries(
            date = date,
            timePeriodMode = timePeriodMode,
            startTimeOfDay = startTimeOfDay,
            endTimeOfDay = endTimeOfDay,
            durationHours = durationHours,
            breaks = breaks,
            notes = notes,
            isPublicHoliday = isPublicHoliday,
            isLeave = isLeave,
            leaveApplication = leaveApplication,
            projectId = projectId,
            projectName = projectName,
            projectWorkOrderId = projectWorkOrderId,
            projectWorkOrderName = projectWorkOrderName,
            roleId = roleId,
            roleName = roleName,
            locationId = locationId,
            locationName = locationName,
            departmentId = departmentId,
            departmentName = departmentName,
            shiftTypeId = shiftTypeId,
            shiftTypeName = shiftTypeName
        )
    }

    /**
     * Writes every property under its fixed name in the same order as options. A null property is
     * passed on as a null value; whether its name then appears depends on the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: TimesheetRelatedEntries?) {
        // A null root value is rejected here; callers needing null output must wrap the adapter
        // with nullSafe(), which writes the JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("timePeriodMode")
        nullableStringAdapter.toJson(writer, value_.timePeriodMode)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableDoubleAdapter.toJson(writer, value_.durationHours)
        writer.name("breaks")
        // The list adapter writes the array and every break inside it; an empty list becomes []
        // while a null list becomes a null value.
        nullableListOfNullableRelatedEntriesBreaksAdapter.toJson(writer, value_.breaks)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("isPublicHoliday")
        nullableBooleanAdapter.toJson(writer, value_.isPublicHoliday)
        writer.name("isLeave")
        nullableBooleanAdapter.toJson(writer, value_.isLeave)
        writer.name("leaveApplication")
        nullableRelatedEntriesLeaveApplicationAdapter.toJson(writer, value_.leaveApplication)
        writer.name("projectId")
        nullableStringAdapter.toJson(writer, value_.projectId)
        writer.name("projectName")
        nullableStringAdapter.toJson(writer, value_.projectName)
        writer.name("projectWorkOrderId")
        nullableStringAdapter.toJson(writer, value_.projectWorkOrderId)
        writer.name("projectWorkOrderName")
        nullableStringAdapter.toJson(writer, value_.projectWorkOrderName)
        writer.name("roleId")
        nullableStringAdapter.toJson(writer, value_.roleId)
        writer.name("roleName")
        nullableStringAdapter.toJson(writer, value_.roleName)
        writer.name("locationId")
        nullableStringAdapter.toJson(writer, value_.locationId)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("departmentId")
        nullableStringAdapter.toJson(writer, value_.departmentId)
        writer.name("departmentName")
        nullableStringAdapter.toJson(writer, value_.departmentName)
        writer.name("shiftTypeId")
        nullableStringAdapter.toJson(writer, value_.shiftTypeId)
        writer.name("shiftTypeName")
        nullableStringAdapter.toJson(writer, value_.shiftTypeName)
        // Closes the object opened by beginObject above; the two calls must stay paired or the
        // writer throws.
        writer.endObject()
    }
}
