/*
 * Converts TimesheetApproval objects to and from JSON objects with Moshi, with one JSON key per
 * constructor parameter. Reading matches each key against a fixed name table, hands each value to
 * an adapter stored in a field, and collects the results in locals. A bit mask records whether the
 * two trailing parameters appeared in the JSON. If both did, the primary constructor is called;
 * otherwise a defaults constructor found by reflection fills in the absent ones, and that
 * constructor is cached for later calls. Writing emits every property under the same names and in
 * the same order as the name table, so the output can be read back.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.AssetMeasurementApprovalDto

import java.lang.reflect.Constructor

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class TimesheetApprovalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimesheetApproval>() {
    /**
     * Caches the defaults constructor found by reflection in fromJson. It is volatile so a value
     * stored by one thread is seen by others; concurrent first calls may each look it up, and
     * either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<TimesheetApproval>? = null

    /**
     * selectName returns a key's position in this table, so each position must match its branch in
     * fromJson. A new key needs a branch with the same index, and appending it at the end keeps
     * the existing indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timesheetApprovalId", "timesheetId",
        "employeeId", "employeeName", "employeeNumber",
        "approverEmployeeId", "approverName", "department", "location",
        "role", "project", "dateCreated", "responseDateTime", "date",
        "totalHours", "status", "timesheetStatus", "hasAttachment",
        "startTimeOfDay", "endTimeOfDay", "timesheetMode",
        "timesheetBreaks", "publicHolidayWorked",
        "missingMandatoryWorkOrder", "assets",
        "employeeSpecifiedStartTimeOfDay","employeeSpecifiedEndTimeOfDay")

    /**
     * Both string adapters come from the same Moshi lookup. The only difference in handling is in
     * fromJson, where a null result for timesheetApprovalId becomes an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"timesheetApprovalId")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"timesheetId")
    /**
     * javaObjectType selects the boxed Float and Boolean, so these adapters can yield null to
     * match the nullable locals and constructor parameters.
     */
    private val nullableFloatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType, emptySet(), "totalHours")
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasAttachment")
    /**
     * Types.newParameterizedType builds List<Break> as a runtime Type, because a class literal
     * alone carries no element type for Moshi to find an adapter with.
     */
    private val nullableListOfNullableBreakAdapter: JsonAdapter<List<Break?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Break::class.java), emptySet(), "timesheetBreaks")
    private val nullableListOfAssetMeasurementApprovalDtoAdapter: JsonAdapter<List<AssetMeasurementApprovalDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AssetMeasurementApprovalDto::class.java), emptySet(), "assets")

    override fun toString(): String {
        // The capacity of 39 is exactly the length of the text appended.
        return buildString(39) {
            append("GeneratedJsonAdapter(TimesheetApproval)")
        }
    }

    /**
     * Reads one JSON object in which keys may come in any order and any key may be missing; if a
     * key repeats, its last value wins. Throws if timesheetApprovalId is absent or null.
     */
    override fun fromJson(reader: JsonReader): TimesheetApproval {
        // Bits are cleared for defaulted parameters that were present in the JSON
        var mask0 = -1
        // Every local starts as null, so an absent key passes null to the constructor, except for
        // the two defaulted parameters, whose bits in mask0 stay set.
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
        var timesheetBreaks: List<Break?>? = null
        var publicHolidayWorked: Boolean? = null
        var missingMandatoryWorkOrder: Boolean? = null
        var assets: List<AssetMeasurementApprovalDto>? = null
        var employeeSpecifiedStartTimeOfDay: String? = null
        var employeeSpecifiedEndTimeOfDay: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key that is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name is still unread, so both the name and its value are skipped
                    // to leave the reader on the next key; unknown keys are thereby ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // This is the only required property: a JSON null throws here at once, while a
                // missing key is caught after the loop.
                0 -> timesheetApprovalId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timesheetApprovalId", "timesheetApprovalId", reader)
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
                    // Clears bit 25, the parameter's position in the constructor, since -33554433
                    // is ~(1 shl 25). An explicit JSON null also clears the bit, so null is passed
                    // instead of the default.
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    employeeSpecifiedEndTimeOfDay = nullableStringAdapter.fromJson(reader)
                    // Clears bit 26, since -67108865 is ~(1 shl 26).
                    mask0 = mask0 and -67108865
                }
            }
        }

        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly
        if (mask0 == -100663297) {
            // Reached only when mask0 equals ~((1 shl 25) or (1 shl 26)), that is, when both
            // employeeSpecified keys were read: mask0 goes from -1 to -33554433 and then to
            // -100663297. The null check also smart-casts the id to a non-null String for the
            // constructor.
            if (timesheetApprovalId == null) {
                throw Util.missingProperty("timesheetApprovalId", "timesheetApprovalId", reader)
            }

            // Arguments are positional, so their order must follow TimesheetApproval's primary
            // constructor.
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
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With only the start key present, mask0 is -33554433 and bit 26 is still set, so the
        // defaults constructor uses the default for the end time and the passed value for the
        // start time. The reflective lookup above runs before this check, so the constructor is
        // cached even when the id turns out to be missing.
        if (timesheetApprovalId == null) {
            throw Util.missingProperty("timesheetApprovalId", "timesheetApprovalId", reader)
        }
        // The lookup above lists the 27 property types followed by the Int mask and the marker
        // type. The boxed Float and Boolean types must match the constructor's nullable
        // parameters, or getDeclaredConstructor throws NoSuchMethodException. The trailing null
        // fills the marker slot.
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
     * Writes all 27 properties under the keys and in the order of options, and hands null property
     * values to the adapters as well. A null value_ skips the let block and reaches the elvis
     * throw, so callers who need null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TimesheetApproval?) {
        value_?.let { writer.beginObject()
        writer.name("timesheetApprovalId")
        // The required id goes through stringAdapter; each of the remaining properties uses its
        // nullable adapter.
        stringAdapter.toJson(writer, value_.timesheetApprovalId)
        writer.name("timesheetId")
        nullableStringAdapter.toJson(writer, value_.timesheetId)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.name("employeeName")
          nullableStringAdapter.toJson(writer, value_.employeeName)
        writer.name("employeeNumber")
        nullableStringAdapter.toJson(writer, value_.employeeNumber)
        writer.name("approverEmployeeId")
        nullableStringAdapter.toJson(writer, value_.approverEmployeeId)
        writer.name("approverName")
        nullableStringAdapter.toJson(writer, value_.approverName)
        writer.name("department")
        nullableStringAdapter.toJson(writer, value_.department)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("project")
        nullableStringAdapter.toJson(writer, value_.project)
        writer.name("dateCreated")
        nullableStringAdapter.toJson(writer, value_.dateCreated)
        writer.name("responseDateTime")
        nullableStringAdapter.toJson(writer, value_.responseDateTime)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("totalHours")
        nullableFloatAdapter.toJson(writer, value_.totalHours)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("timesheetStatus")
        nullableStringAdapter.toJson(writer, value_.timesheetStatus)
        writer.name("hasAttachment")
        nullableBooleanAdapter.toJson(writer, value_.hasAttachment)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("timesheetMode")
        nullableStringAdapter.toJson(writer, value_.timesheetMode)
        writer.name("timesheetBreaks")
        nullableListOfNullableBreakAdapter.toJson(writer, value_.timesheetBreaks)
        writer.name("publicHolidayWorked")
        nullableBooleanAdapter.toJson(writer, value_.publicHolidayWorked)
        writer.name("missingMandatoryWorkOrder")
        nullableBooleanAdapter.toJson(writer, value_.missingMandatoryWorkOrder)
        writer.name("assets")
        nullableListOfAssetMeasurementApprovalDtoAdapter.toJson(writer, value_.assets)
        writer.name("employeeSpecifiedStartTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedStartTimeOfDay)
        writer.name("employeeSpecifiedEndTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedEndTimeOfDay)
        writer.endObject() }
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
