package com.ixtetia.models.dtos

import com.ixtetia.models.Timesheet
import ka.b0_2
import ka.f0_2
import ka.q_2
import ka.t_2
import ka.y_2

class DailyDashboardEmployeeDtoJsonAdapter(moshi: b0_2) :
    q_2<DailyDashboardEmployeeDto>() {

    /**
     * Each name's position in this list is the index that C0 hands to the when in fromJson.
     * Inserting or reordering a name shifts every branch after it, so the list and the branches
     * must change together. For example, "variance" sits at position 7 and is read by branch 7.
     */
    private val options: t_2.a_2 = t_2.a_2.a(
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

    private val nullableTeamDashboardEmployeeDetailModelAdapter:
            q_2<DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel?> =
        moshi.b(
            DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel::class.java,
            xc.y_2.s, "employee"
        )
    /**
     * This one adapter reads and writes all four time strings, not only scheduledStartTime.
     */
    private val nullableStringAdapter: q_2<String?> = moshi.b(
        String::class.java, xc.y_2.s, "scheduledStartTime"
    )

    private val nullableFloatAdapter: q_2<Float?> =
        moshi.b(
            Float::class.javaObjectType, xc.y_2.s,
            "totalScheduledTime"
        )

    /**
     * scheduledEntries and actualEntries share this one list adapter. Any change to its element
     * type affects both fields.
     */
    private val nullableListOfTeamDashboardEntryModelAdapter:
            q_2<List<DailyDashboardEmployeeDto.TeamDashboardEntryModel>?> =
        moshi.b(
            f0_2.d(
                List::class.java,
                DailyDashboardEmployeeDto.TeamDashboardEntryModel::class.java
            ), xc.y_2.s,
            "scheduledEntries"
        )

    /**
     * assignedTimeClockEntries and unassignedTimeClockEntries share this adapter, so both must
     * hold the same element type.
     */
    private val nullableListOfTimesheetTimeClockEventAdapter:
            q_2<List<Timesheet.TimesheetTimeClockEvent>?> =
        moshi.b(
            f0_2.d(List::class.java,
                Timesheet.TimesheetTimeClockEvent::class.java
            ),
            xc.y_2.s, "assignedTimeClockEntries"
        )

    private val nullableBooleanAdapter: q_2<Boolean?> =
        moshi.b(
            Boolean::class.javaObjectType, xc.y_2.s,
            "mandatoryTimesheets"
        )

    override fun toString(): String = "GeneratedJsonAdapter(DailyDashboardEmployeeDto)"

    /**
     * No property is required. A key missing from the input leaves its local null and the DTO is
     * built anyway. A key that appears twice keeps the value read last.
     */
    override fun fromJson(reader: t_2): DailyDashboardEmployeeDto {
        reader.c()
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

        while (reader.D()) {
            // A result of -1 means the name is not in options. Indices 0 to 12 follow the list
            // order above.
            when (reader.C0(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.N0()
                    reader.O0()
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
        reader.r()

        // The arguments are named, so their order here does not have to match the options order.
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

    override fun toJson(writer: y_2, dto: DailyDashboardEmployeeDto?) {
        // A null dto throws instead of producing output. Callers that may pass null need the
        // wrapping named in the message.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.c()

        // Names are written in the same order as options, one per property. There is no null check
        // here, so a null field still goes to its adapter after its name.
        writer.N(("employee"))
        nullableTeamDashboardEmployeeDetailModelAdapter.toJson(writer, dto.employee)

        writer.N(("scheduledStartTime"))
        nullableStringAdapter.toJson(writer, dto.scheduledStartTime)

        writer.N(("scheduledEndTime"))
        nullableStringAdapter.toJson(writer, dto.scheduledEndTime)

        writer.N(("totalScheduledTime"))
        nullableFloatAdapter.toJson(writer, dto.totalScheduledTime)

        writer.N(("actualStartTime"))
        nullableStringAdapter.toJson(writer, dto.actualStartTime)

        writer.N(("actualEndTime"))
        nullableStringAdapter.toJson(writer, dto.actualEndTime)

        writer.N(("totalActualTime"))
        nullableFloatAdapter.toJson(writer, dto.totalActualTime)

        writer.N(("variance"))
        nullableFloatAdapter.toJson(writer, dto.variance)

        writer.N(("scheduledEntries"))
        nullableListOfTeamDashboardEntryModelAdapter.toJson(writer, dto.scheduledEntries)

        writer.N(("actualEntries"))
        nullableListOfTeamDashboardEntryModelAdapter.toJson(writer, dto.actualEntries)

        writer.N(("assignedTimeClockEntries"))
        nullableListOfTimesheetTimeClockEventAdapter.toJson(writer, dto.assignedTimeClockEntries)

        writer.N(("unassignedTimeClockEntries"))
        nullableListOfTimesheetTimeClockEventAdapter.toJson(writer, dto.unassignedTimeClockEntries)

        writer.N(("mandatoryTimesheets"))
        nullableBooleanAdapter.toJson(writer, dto.mandatoryTimesheets)

        writer.z()
    }
}
