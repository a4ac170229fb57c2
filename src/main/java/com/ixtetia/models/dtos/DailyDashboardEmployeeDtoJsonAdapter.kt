/*
 * Converts DailyDashboardEmployeeDto to and from JSON with Moshi's streaming JsonReader and
 * JsonWriter. The constructor asks Moshi once for a delegate adapter per property type, and both
 * methods reuse those delegates, so the employee object and the entry and time-clock lists are
 * converted by whatever adapters that Moshi instance supplies. fromJson matches incoming names
 * against the options list, fills one local per property and builds the DTO after the object
 * closes. toJson writes all thirteen properties back in a fixed order.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.Timesheet
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DailyDashboardEmployeeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyDashboardEmployeeDto>() {

    /**
     * Each name's position in this list is the index that selectName hands to the when in fromJson.
     * Inserting or reordering a name shifts every branch after it, so the list and the branches
     * must change together. For example, "variance" sits at position 7 and is read by branch 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "employee",
        "scheduledStartTime",
        "scheduledEndTime",
        "totalScheduledTime",
        "actualStartTime",
        "actualEndTime",
        "totalActualTime",
        "variance",
        "scheduledEntries",
        "actualEntries",
        "assignedTimeClockEntries",
        "unassignedTimeClockEntries",
        "mandatoryTimesheets"
    )

    /**
     * The third argument only names a property for Moshi's diagnostics. The declared type is
     * nullable because an absent employee key leaves the value null, and toJson passes
     * dto.employee through as it is.
     */
    private val nullableTeamDashboardEmployeeDetailModelAdapter:
            JsonAdapter<DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel?> =
        moshi.adapter(
            DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel::class.java,
            emptySet(), "employee"
        )
    /**
     * One String delegate serves all four time strings, although its label names only
     * scheduledStartTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "scheduledStartTime"
    )

    /**
     * Float::class.javaObjectType asks for the boxed java.lang.Float instead of the primitive
     * float, which lets totalScheduledTime, totalActualTime and variance hold null. All three
     * share this delegate.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(
            Float::class.javaObjectType, emptySet(),
            "totalScheduledTime"
        )

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class literal would
     * lose to erasure. scheduledEntries and actualEntries share this delegate.
     */
    private val nullableListOfTeamDashboardEntryModelAdapter:
            JsonAdapter<List<DailyDashboardEmployeeDto.TeamDashboardEntryModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DailyDashboardEmployeeDto.TeamDashboardEntryModel::class.java
            ), emptySet(),
            "scheduledEntries"
        )

    /**
     * Built the same way for time-clock events and shared by the assigned and unassigned entries.
     */
    private val nullableListOfTimesheetTimeClockEventAdapter:
            JsonAdapter<List<Timesheet.TimesheetTimeClockEvent>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                Timesheet.TimesheetTimeClockEvent::class.java
            ),
            emptySet(), "assignedTimeClockEntries"
        )

    /**
     * Boxed Boolean, so mandatoryTimesheets can stay null when it is absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "mandatoryTimesheets"
        )

    override fun toString(): String = "GeneratedJsonAdapter(DailyDashboardEmployeeDto)"

    /**
     * Keys may arrive in any order. Every property starts as null, so a missing key, or an empty
     * object {}, leaves it null, and a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DailyDashboardEmployeeDto {
        reader.beginObject()
        var employee: DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel? = null
        var scheduledStartTime: String? = null
        var scheduledEndTime: String? = null
        var totalScheduledTime: Float? = null
        var actualStartTime: String? = null
        var actualEndTime: String? = null
        var totalActualTime: Float? = null
        var variance: Float? = null
        var scheduledEntries: List<DailyDashboardEmployeeDto.TeamDashboardEntryModel>? =
            null
        var actualEntries: List<DailyDashboardEmployeeDto.TeamDashboardEntryModel>? = null
        var assignedTimeClockEntries: List<Timesheet.TimesheetTimeClockEvent>? = null
        var unassignedTimeClockEntries: List<Timesheet.TimesheetTimeClockEvent>? = null
        var mandatoryTimesheets: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the index of the next name in options, or -1 without consuming
            // the name. For {"variance":1.5,"extra":[1,2]} it returns 7 and then -1, so variance
            // becomes 1.5f and the array under "extra" is discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader is left at the next name.
                    reader.skipValue()
                }
                0 -> {
                    employee = nullableTeamDashboardEmployeeDetailModelAdapter.fromJson(reader)
                }
                1 -> {
                    scheduledStartTime = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    scheduledEndTime = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    totalScheduledTime = nullableFloatAdapter.fromJson(reader)
                }
                4 -> {
                    actualStartTime = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    actualEndTime = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    totalActualTime = nullableFloatAdapter.fromJson(reader)
                }
                7 -> {
                    variance = nullableFloatAdapter.fromJson(reader)
                }
                8 -> {
                    scheduledEntries = nullableListOfTeamDashboardEntryModelAdapter.fromJson(reader)
                }
                9 -> {
                    actualEntries = nullableListOfTeamDashboardEntryModelAdapter.fromJson(reader)
                }
                10 -> {
                    assignedTimeClockEntries = nullableListOfTimesheetTimeClockEventAdapter.fromJson(reader)
                }
                11 -> {
                    unassignedTimeClockEntries = nullableListOfTimesheetTimeClockEventAdapter.fromJson(reader)
                }
                12 -> {
                    mandatoryTimesheets = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // Named arguments tie each local to its parameter, so this argument order need not match
        // the options list or the constructor.
        return DailyDashboardEmployeeDto(
            employee = employee,
            assignedTimeClockEntries = assignedTimeClockEntries,
            unassignedTimeClockEntries = unassignedTimeClockEntries,
            actualEntries = actualEntries,
            actualEndTime = actualEndTime,
            actualStartTime = actualStartTime,
            scheduledEndTime = scheduledEndTime,
            scheduledEntries = scheduledEntries,
            scheduledStartTime = scheduledStartTime,
            mandatoryTimesheets = mandatoryTimesheets,
            totalActualTime = totalActualTime,
            variance = variance,
            totalScheduledTime = totalScheduledTime
        )
    }

    /**
     * Output order is fixed by the sequence of calls below, not by the order in which keys were
     * read. A null DTO throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, dto: DailyDashboardEmployeeDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each name is written before its value. When the value is null, Moshi's JsonWriter drops
        // the pending name unless serializeNulls is on, so null properties may be missing from the
        // output.
        writer.name("employee")
        nullableTeamDashboardEmployeeDetailModelAdapter.toJson(writer, dto.employee)

        writer.name("scheduledStartTime")
        nullableStringAdapter.toJson(writer, dto.scheduledStartTime)

        writer.name("scheduledEndTime")
        nullableStringAdapter.toJson(writer, dto.scheduledEndTime)

        writer.name("totalScheduledTime")
        nullableFloatAdapter.toJson(writer, dto.totalScheduledTime)

        writer.name("actualStartTime")
        nullableStringAdapter.toJson(writer, dto.actualStartTime)

        writer.name("actualEndTime")
        nullableStringAdapter.toJson(writer, dto.actualEndTime)

        writer.name("totalActualTime")
        nullableFloatAdapter.toJson(writer, dto.totalActualTime)

        writer.name("variance")
        nullableFloatAdapter.toJson(writer, dto.variance)

        writer.name("scheduledEntries")
        nullableListOfTeamDashboardEntryModelAdapter.toJson(writer, dto.scheduledEntries)

        writer.name("actualEntries")
        nullableListOfTeamDashboardEntryModelAdapter.toJson(writer, dto.actualEntries)

        writer.name("assignedTimeClockEntries")
        nullableListOfTimesheetTimeClockEventAdapter.toJson(writer, dto.assignedTimeClockEntries)

        writer.name("unassignedTimeClockEntries")
        nullableListOfTimesheetTimeClockEventAdapter.toJson(writer, dto.unassignedTimeClockEntries)

        writer.name("mandatoryTimesheets")
        nullableBooleanAdapter.toJson(writer, dto.mandatoryTimesheets)

        writer.endObject()
    }
}
