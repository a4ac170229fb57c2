/*
 * Converts between a JSON object and an EmployeeCalendar with Moshi, covering forty properties of
 * string, float, boolean, int and list types. Construction asks the Moshi instance for one adapter
 * per value type, so Break, Timesheet.Task and CustomField must be resolvable there or creation
 * throws. fromJson walks the object key by key, stores each recognised value in a local of
 * matching type and passes all forty, in order, to the EmployeeCalendar constructor. toJson emits
 * the same forty keys in the same order. Properties that share a value type also share one adapter
 * instance.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmployeeCalendarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeCalendar>() {
    /**
     * The forty names map to indices 0 through 39 in fromJson's when, so inserting a name shifts
     * every later index: "status" is 28 and "scheduledTimesheetId" is 39. Adding a property means
     * extending this list, the locals, the branches, the constructor call and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId", "employeeFullName",
        "date", "startTimeOfDay", "endTimeOfDay", "durationHours", "entryType", "inputType",
        "timePeriodMode", "approvalStatus", "isDisabled", "timesheetId", "leaveApplicationId",
        "notes", "publicHolidayWorked", "publicHolidayWorkedByDefault", "projectId",
        "projectName", "projectWorkOrderId", "projectWorkOrderName", "roleId", "roleName",
        "locationId", "locationName", "departmentId", "departmentName", "shiftTypeId",
        "shiftTypeName", "status", "breaks", "tasks", "leaveTypeId", "leaveTypeName",
        "leaveReasonId", "leaveReasonName", "customFields", "totalBreakHours",
        "workScheduleId", "customWorkScheduleId", "scheduledTimesheetId")

    /**
     * Shared by all thirty-one String properties; the field name passed is just the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "employeeId")

    /**
     * javaObjectType asks for the boxed java.lang.Float so that a null value can be held.
     * durationHours and totalBreakHours both use this adapter, and a JSON number such as 7.5 reads
     * as 7.5f, with the usual float rounding for values that have no exact float form.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "durationHours")

    /**
     * Boxed Boolean adapter, shared by isDisabled, publicHolidayWorked and
     * publicHolidayWorkedByDefault.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isDisabled")

    /**
     * Built from a parameterized List<Break> type, so Moshi's collection adapter handles the array
     * and hands each element to the Break adapter.
     */
    private val nullableListOfNullableBreakAdapter: JsonAdapter<List<Break>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Break::class.java),
            emptySet(), "breaks")

    /**
     * Same pattern as the breaks adapter, with Timesheet.Task elements.
     */
    private val nullableListOfNullableTaskAdapter: JsonAdapter<List<Timesheet.Task>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Timesheet.Task::class.java),
            emptySet(), "tasks")

    private val nullableListOfNullableCustomFieldAdapter: JsonAdapter<List<CustomField>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CustomField::class.java),
            emptySet(), "customFields")

    /**
     * Boxed Int used only for scheduledTimesheetId. Moshi's int reading rejects a number with a
     * fractional part, such as 12.5, rather than truncating it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "scheduledTimesheetId")

    /**
     * Capacity 38: 21 for the prefix, 16 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EmployeeCalendar").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeeCalendar {
        // Throws if the next token is not the start of an object, so a JSON array at this position
        // fails here.
        reader.beginObject()

        // Every local starts null, so a key missing from the input yields a null property rather
        // than an error.
        var employeeId: String? = null
        var employeeFullName: String? = null
        var date: String? = null
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        var entryType: String? = null
        var inputType: String? = null
        var timePeriodMode: String? = null
        var approvalStatus: String? = null
        var isDisabled: Boolean? = null
        var timesheetId: String? = null
        var leaveApplicationId: String? = null
        var notes: String? = null
        var publicHolidayWorked: Boolean? = null
        var publicHolidayWorkedByDefault: Boolean? = null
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
        var status: String? = null
        var breaks: List<Break>? = null
        var tasks: List<Timesheet.Task>? = null
        var leaveTypeId: String? = null
        var leaveTypeName: String? = null
        var leaveReasonId: String? = null
        var leaveReasonName: String? = null
        var customFields: List<CustomField>? = null
        var totalBreakHours: Float? = null
        var workScheduleId: String? = null
        var customWorkScheduleId: String? = null
        var scheduledTimesheetId: Int? = null

        // Keys may arrive in any order, and a repeated key overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> employeeId = nullableStringAdapter.fromJson(reader)
                1 -> employeeFullName = nullableStringAdapter.fromJson(reader)
                // date, startTimeOfDay and endTimeOfDay are kept as the raw strings from the JSON;
                // no parsing or format check happens here.
                2 -> date = nullableStringAdapter.fromJson(reader)
                3 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                4 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                5 -> durationHours = nullableFloatAdapter.fromJson(reader)
                6 -> entryType = nullableStringAdapter.fromJson(reader)
                7 -> inputType = nullableStringAdapter.fromJson(reader)
                8 -> timePeriodMode = nullableStringAdapter.fromJson(reader)
                9 -> approvalStatus = nullableStringAdapter.fromJson(reader)
                // Booleans must be JSON true or false; Moshi's boolean reading rejects a quoted
                // string such as "true".
                10 -> isDisabled = nullableBooleanAdapter.fromJson(reader)
                11 -> timesheetId = nullableStringAdapter.fromJson(reader)
                12 -> leaveApplicationId = nullableStringAdapter.fromJson(reader)
                13 -> notes = nullableStringAdapter.fromJson(reader)
                14 -> publicHolidayWorked = nullableBooleanAdapter.fromJson(reader)
                15 -> publicHolidayWorkedByDefault = nullableBooleanAdapter.fromJson(reader)
                16 -> projectId = nullableStringAdapter.fromJson(reader)
                17 -> projectName = nullableStringAdapter.fromJson(reader)
                18 -> projectWorkOrderId = nullableStringAdapter.fromJson(reader)
                19 -> projectWorkOrderName = nullableStringAdapter.fromJson(reader)
                20 -> roleId = nullableStringAdapter.fromJson(reader)
                21 -> roleName = nullableStringAdapter.fromJson(reader)
                22 -> locationId = nullableStringAdapter.fromJson(reader)
                23 -> locationName = nullableStringAdapter.fromJson(reader)
                24 -> departmentId = nullableStringAdapter.fromJson(reader)
                25 -> departmentName = nullableStringAdapter.fromJson(reader)
                26 -> shiftTypeId = nullableStringAdapter.fromJson(reader)
                27 -> shiftTypeName = nullableStringAdapter.fromJson(reader)
                28 -> status = nullableStringAdapter.fromJson(reader)
                // A JSON null for breaks leaves the property null, while an empty array yields an
                // empty list, so callers can tell the two apart.
                29 -> breaks = nullableListOfNullableBreakAdapter.fromJson(reader)
                30 -> tasks = nullableListOfNullableTaskAdapter.fromJson(reader)
                31 -> leaveTypeId = nullableStringAdapter.fromJson(reader)
                32 -> leaveTypeName = nullableStringAdapter.fromJson(reader)
                33 -> leaveReasonId = nullableStringAdapter.fromJson(reader)
                34 -> leaveReasonName = nullableStringAdapter.fromJson(reader)
                35 -> customFields = nullableListOfNullableCustomFieldAdapter.fromJson(reader)
                36 -> totalBreakHours = nullableFloatAdapter.fromJson(reader)
                37 -> workScheduleId = nullableStringAdapter.fromJson(reader)
                38 -> customWorkScheduleId = nullableStringAdapter.fromJson(reader)
                39 -> scheduledTimesheetId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so the reader is positioned after this object for whatever
        // encloses it.
        reader.endObject()
        // The arguments are positional, so their order must match the EmployeeCalendar
        // constructor. Swapping two neighbouring String arguments would still compile and silently
        // exchange the values.
        return EmployeeCalendar(
            employeeId, employeeFullName, date, startTimeOfDay, endTimeOfDay,
            durationHours, entryType, inputType, timePeriodMode, approvalStatus,
            isDisabled, timesheetId, leaveApplicationId, notes, publicHolidayWorked,
            publicHolidayWorkedByDefault, projectId, projectName, projectWorkOrderId,
            projectWorkOrderName, roleId, roleName, locationId, locationName,
            departmentId, departmentName, shiftTypeId, shiftTypeName, status,
            breaks, tasks, leaveTypeId, leaveTypeName, leaveReasonId,
            leaveReasonName, customFields, totalBreakHours, workScheduleId,
            customWorkScheduleId, scheduledTimesheetId
        )
    }

    /**
     * A null calendar throws, so callers writing a value that may be null need the nullSafe
     * wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, calendar: EmployeeCalendar?) {
        if (calendar == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and every property, null ones
        // included, goes through its adapter. Moshi's JsonWriter drops a null together with its
        // name unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, calendar.employeeId)
        writer.name("employeeFullName")
        nullableStringAdapter.toJson(writer, calendar.employeeFullName)
        writer.name("date")
        nullableStringAdapter.toJson(writer, calendar.date)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, calendar.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, calendar.endTimeOfDay)
        writer.name("durationHours")
        // Floats are written through the same adapter they are read with, so a value read as 7.5
        // is written back as 7.5. A NaN or infinite value is rejected by the writer unless it is
        // lenient.
        nullableFloatAdapter.toJson(writer, calendar.durationHours)
        writer.name("entryType")
        nullableStringAdapter.toJson(writer, calendar.entryType)
        writer.name("inputType")
        nullableStringAdapter.toJson(writer, calendar.inputType)
        writer.name("timePeriodMode")
        nullableStringAdapter.toJson(writer, calendar.timePeriodMode)
        writer.name("approvalStatus")
        nullableStringAdapter.toJson(writer, calendar.approvalStatus)
        writer.name("isDisabled")
        nullableBooleanAdapter.toJson(writer, calendar.isDisabled)
        writer.name("timesheetId")
        nullableStringAdapter.toJson(writer, calendar.timesheetId)
        writer.name("leaveApplicationId")
        nullableStringAdapter.toJson(writer, calendar.leaveApplicationId)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, calendar.notes)
        writer.name("publicHolidayWorked")
        nullableBooleanAdapter.toJson(writer, calendar.publicHolidayWorked)
        writer.name("publicHolidayWorkedByDefault")
        nullableBooleanAdapter.toJson(writer, calendar.publicHolidayWorkedByDefault)
        writer.name("projectId")
        nullableStringAdapter.toJson(writer, calendar.projectId)
        writer.name("projectName")
        nullableStringAdapter.toJson(writer, calendar.projectName)
        writer.name("projectWorkOrderId")
        nullableStringAdapter.toJson(writer, calendar.projectWorkOrderId)
        writer.name("projectWorkOrderName")
        nullableStringAdapter.toJson(writer, calendar.projectWorkOrderName)
        writer.name("roleId")
        nullableStringAdapter.toJson(writer, calendar.roleId)
        writer.name("roleName")
        nullableStringAdapter.toJson(writer, calendar.roleName)
        writer.name("locationId")
        nullableStringAdapter.toJson(writer, calendar.locationId)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, calendar.locationName)
        writer.name("departmentId")
        nullableStringAdapter.toJson(writer, calendar.departmentId)
        writer.name("departmentName")
        nullableStringAdapter.toJson(writer, calendar.departmentName)
        writer.name("shiftTypeId")
        nullableStringAdapter.toJson(writer, calendar.shiftTypeId)
        writer.name("shiftTypeName")
        nullableStringAdapter.toJson(writer, calendar.shiftTypeName)
        writer.name("status")
        nullableStringAdapter.toJson(writer, calendar.status)
        writer.name("breaks")
        // Lists are written as JSON arrays, with each element passed through the element adapter
        // that Moshi resolved at construction.
        nullableListOfNullableBreakAdapter.toJson(writer, calendar.breaks)
        writer.name("tasks")
        nullableListOfNullableTaskAdapter.toJson(writer, calendar.tasks)
        writer.name("leaveTypeId")
        nullableStringAdapter.toJson(writer, calendar.leaveTypeId)
        writer.name("leaveTypeName")
        nullableStringAdapter.toJson(writer, calendar.leaveTypeName)
        writer.name("leaveReasonId")
        nullableStringAdapter.toJson(writer, calendar.leaveReasonId)
        writer.name("leaveReasonName")
        nullableStringAdapter.toJson(writer, calendar.leaveReasonName)
        writer.name("customFields")
        nullableListOfNullableCustomFieldAdapter.toJson(writer, calendar.customFields)
        writer.name("totalBreakHours")
        nullableFloatAdapter.toJson(writer, calendar.totalBreakHours)
        writer.name("workScheduleId")
        nullableStringAdapter.toJson(writer, calendar.workScheduleId)
        writer.name("customWorkScheduleId")
        nullableStringAdapter.toJson(writer, calendar.customWorkScheduleId)
        writer.name("scheduledTimesheetId")
        nullableIntAdapter.toJson(writer, calendar.scheduledTimesheetId)
        // Closes the object, after which the writer accepts the next value of any enclosing array
        // or object.
        writer.endObject()
    }
}
