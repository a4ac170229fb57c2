package com.ixtetia.models

import com.ixtetia.models.dtos.AssetMeasurementApprovalDto

import java.lang.reflect.Constructor

import ka.b0_2
import ka.f0_2
import ka.q_2
import ka.t_2
import ka.y_2

import la.c_2

/**
 * Reads and writes TimesheetApproval. Only timesheetApprovalId is required; every other field may
 * be absent or null.
 */
class TimesheetApprovalJsonAdapter(
    moshi: b0_2
) : q_2<TimesheetApproval>() {
    /**
     * Cached after the first lookup, so reflection normally runs once per adapter. It is volatile
     * so that other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<TimesheetApproval>? = null

    /**
     * The position of each name is the index the when branches in fromJson match on. Reordering or
     * inserting names here means renumbering those branches and the mask bits.
     */
    private val options: t_2.a_2 = t_2.a_2.a("timesheetApprovalId", "timesheetId",
        "employeeId", "employeeName", "employeeNumber",
        "approverEmployeeId", "approverName", "department", "location",
        "role", "project", "dateCreated", "responseDateTime", "date",
        "totalHours", "status", "timesheetStatus", "hasAttachment",
        "startTimeOfDay", "endTimeOfDay", "timesheetMode",
        "timesheetBreaks", "publicHolidayWorked",
        "missingMandatoryWorkOrder", "assets",
        "employeeSpecifiedStartTimeOfDay","employeeSpecifiedEndTimeOfDay")

    /**
     * This has the same type as nullableStringAdapter. The difference is that a null result from
     * this one is rejected in fromJson.
     */
    private val stringAdapter: q_2<String> = moshi.b(String::class.java, emptySet(),"timesheetApprovalId")
    private val nullableStringAdapter: q_2<String> = moshi.b(String::class.java, emptySet(),"timesheetId")
    /**
     * Float and Boolean use object types because these fields are nullable.
     */
    private val nullableFloatAdapter: q_2<Float> = moshi.b(Float::class.javaObjectType, emptySet(), "totalHours")
    private val nullableBooleanAdapter: q_2<Boolean> = moshi.b(Boolean::class.javaObjectType, emptySet(), "hasAttachment")
    private val nullableListOfNullableBreakAdapter: q_2<List<Break>> = moshi.b(
        f0_2.d(List::class.java, Break::class.java), emptySet(), "timesheetBreaks")
    private val nullableListOfAssetMeasurementApprovalDtoAdapter: q_2<List<AssetMeasurementApprovalDto>> = moshi.b(
        f0_2.d(List::class.java, AssetMeasurementApprovalDto::class.java), emptySet(), "assets")

    override fun toString(): String {
        // The capacity of 39 is the exact length of the text appended.
        return buildString(39) {
            append("GeneratedJsonAdapter(TimesheetApproval)")
        }
    }

    override fun fromJson(reader: t_2): TimesheetApproval {
        // Bits are cleared for defaulted parameters that were present in the JSON
        var mask0 = -1
        var timesheetApprovalId: String? = null
        var timesheetId: String? = null
        var employeeId: String? = null
        var employeeName: String? = null
        var employeeNumber: String? = null
        var approverEmployeeId: String? = null
        var approverName: String? = null
        var department: String? = null
        var location: String? = null
        var role: String? = null
        var project: String? = null
        var dateCreated: String? = null
        var responseDateTime: String? = null
        var date: String? = null
        var totalHours: Float? = null
        var status : String? = null
        var timesheetStatus: String? = null
        var hasAttachment: Boolean? = null
        var startTimeOfDay :String? = null
        var endTimeOfDay :String? = null
        var timesheetMode: String? = null
        var timesheetBreaks: List<Break>? = null
        var publicHolidayWorked: Boolean? = null
        var missingMandatoryWorkOrder: Boolean? = null
        var assets: List<AssetMeasurementApprovalDto>? = null
        var employeeSpecifiedStartTimeOfDay: String? = null
        var employeeSpecifiedEndTimeOfDay: String? = null

        reader.c()
        while (reader.D()) {
            when (reader.C0(options)) {
                -1 -> {
                    reader.N0()
                    reader.O0()
                }

                // A JSON null for the id fails here, as soon as it is read, instead of at
                // construction.
                0 -> timesheetApprovalId = stringAdapter.fromJson(reader)
                    ?: throw c_2.n("timesheetApprovalId", "timesheetApprovalId", reader)
                1 -> timesheetId = nullableStringAdapter.fromJson(reader)
                2 -> employeeId = nullableStringAdapter.fromJson(reader)
                3 -> employeeName = nullableStringAdapter.fromJson(reader)
                4 -> employeeNumber = nullableStringAdapter.fromJson(reader)
                5 -> approverEmployeeId = nullableStringAdapter.fromJson(reader)
                6 -> approverName = nullableStringAdapter.fromJson(reader)
                7 -> department = nullableStringAdapter.fromJson(reader)
                8 -> location = nullableStringAdapter.fromJson(reader)
                9 -> role = nullableStringAdapter.fromJson(reader)
                10 -> project = nullableStringAdapter.fromJson(reader)
                11 -> dateCreated = nullableStringAdapter.fromJson(reader)
                12 -> responseDateTime = nullableStringAdapter.fromJson(reader)
                13 -> date = nullableStringAdapter.fromJson(reader)
                14 -> totalHours = nullableFloatAdapter.fromJson(reader)
                15 -> status = nullableStringAdapter.fromJson(reader)
                16 -> timesheetStatus = nullableStringAdapter.fromJson(reader)
                17 -> hasAttachment = nullableBooleanAdapter.fromJson(reader)
                18 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                19 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                20 -> timesheetMode = nullableStringAdapter.fromJson(reader)
                21 -> timesheetBreaks = nullableListOfNullableBreakAdapter.fromJson(reader)
                22 -> publicHolidayWorked = nullableBooleanAdapter.fromJson(reader)
                23 -> missingMandatoryWorkOrder = nullableBooleanAdapter.fromJson(reader)
                24 -> assets = nullableListOfAssetMeasurementApprovalDtoAdapter.fromJson(reader)
                25 -> {
                    employeeSpecifiedStartTimeOfDay =
                        nullableStringAdapter.fromJson(reader)
                    // Clears bit 25 (1 shl 25 = 33554432), which marks
                    // employeeSpecifiedStartTimeOfDay as present.
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    employeeSpecifiedEndTimeOfDay = nullableStringAdapter.fromJson(reader)
                    // Clears bit 26 (1 shl 26 = 67108864), which marks
                    // employeeSpecifiedEndTimeOfDay as present.
                    mask0 = mask0 and -67108865
                }
            }
        }

        reader.r()
        // All defaulted parameters were present: call the primary constructor directly
        if (mask0 == -100663297) {
            // This is checked on both paths because a missing id key never reaches branch 0.
            if (timesheetApprovalId == null) {
                throw c_2.h("timesheetApprovalId", "timesheetApprovalId", reader)
            }

            // The arguments follow the primary constructor's parameter order, not the order in
            // options.
            return TimesheetApproval(
                timesheetApprovalId, timesheetId, employeeId, employeeName,
                employeeNumber, approverEmployeeId, approverName, department,
                location, role, project, dateCreated, responseDateTime, date,
                totalHours, status, timesheetStatus,hasAttachment,startTimeOfDay,
                endTimeOfDay, timesheetMode, timesheetBreaks, publicHolidayWorked,
                missingMandatoryWorkOrder, assets, employeeSpecifiedStartTimeOfDay, employeeSpecifiedEndTimeOfDay
            )
        }

        // Otherwise use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<TimesheetApproval> = this.constructorRef
            ?: TimesheetApproval::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Float::class.javaObjectType, String::class.java,
                String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, List::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, List::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, c_2.c
            ).also { this.constructorRef = it }
        if (timesheetApprovalId == null) {
            throw c_2.h("timesheetApprovalId", "timesheetApprovalId", reader)
        }
        // The parameter types in the constructor lookup must match this argument order. Bits still
        // set in mask0 (25 and/or 26) make the constructor use the declared defaults. The trailing
        // null fills the final marker parameter.
        return localConstructor.newInstance(
            timesheetApprovalId, timesheetId, employeeId, employeeName,
            employeeNumber, approverEmployeeId, approverName, department,
            location, role, project, dateCreated, responseDateTime, date,
            totalHours, status, timesheetStatus, hasAttachment, startTimeOfDay,
            endTimeOfDay, timesheetMode, timesheetBreaks, publicHolidayWorked,
            missingMandatoryWorkOrder, assets, employeeSpecifiedStartTimeOfDay, employeeSpecifiedEndTimeOfDay,
            mask0, null
        )
    }

    /**
     * A null value throws NullPointerException instead of being written.
     */
    override fun toJson(writer: y_2, value_: TimesheetApproval?) {
        value_?.let { writer.c()
        // Every field is written in a fixed order, null ones included. The key names must match
        // options so that output read back by fromJson lands in the same fields.
        writer.N("timesheetApprovalId")
        stringAdapter.toJson(writer, value_.timesheetApprovalId)
        writer.N("timesheetId")
        nullableStringAdapter.toJson(writer, value_.timesheetId)
        writer.N("employeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.N("employeeName")
          nullableStringAdapter.toJson(writer, value_.employeeName)
        writer.N("employeeNumber")
        nullableStringAdapter.toJson(writer, value_.employeeNumber)
        writer.N("approverEmployeeId")
        nullableStringAdapter.toJson(writer, value_.approverEmployeeId)
        writer.N("approverName")
        nullableStringAdapter.toJson(writer, value_.approverName)
        writer.N("department")
        nullableStringAdapter.toJson(writer, value_.department)
        writer.N("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.N("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.N("project")
        nullableStringAdapter.toJson(writer, value_.project)
        writer.N("dateCreated")
        nullableStringAdapter.toJson(writer, value_.dateCreated)
        writer.N("responseDateTime")
        nullableStringAdapter.toJson(writer, value_.responseDateTime)
        writer.N("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.N("totalHours")
        nullableFloatAdapter.toJson(writer, value_.totalHours)
        writer.N("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.N("timesheetStatus")
        nullableStringAdapter.toJson(writer, value_.timesheetStatus)
        writer.N("hasAttachment")
        nullableBooleanAdapter.toJson(writer, value_.hasAttachment)
        writer.N("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.N("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.N("timesheetMode")
        nullableStringAdapter.toJson(writer, value_.timesheetMode)
        writer.N("timesheetBreaks")
        nullableListOfNullableBreakAdapter.toJson(writer, value_.timesheetBreaks)
        writer.N("publicHolidayWorked")
        nullableBooleanAdapter.toJson(writer, value_.publicHolidayWorked)
        writer.N("missingMandatoryWorkOrder")
        nullableBooleanAdapter.toJson(writer, value_.missingMandatoryWorkOrder)
        writer.N("assets")
        nullableListOfAssetMeasurementApprovalDtoAdapter.toJson(writer, value_.assets)
        writer.N("employeeSpecifiedStartTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedStartTimeOfDay)
        writer.N("employeeSpecifiedEndTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedEndTimeOfDay)
        writer.z() }
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
