/*
 * Converts RosterApprovalDto to and from JSON objects with Moshi, treating each of its 24
 * properties as optional. fromJson matches each key against the options table by index, decodes
 * the value with one of the shared per-type adapters, and builds the DTO only after the closing
 * brace. toJson writes the same keys back in the same order. The breaks list is handed to
 * whichever adapter Moshi resolves for RosterEntryBreakDto, so nested breaks follow that adapter's
 * rules. All adapters are built once in the constructor from the given Moshi instance and reused
 * on every call.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "DEPRECATION")
class RosterApprovalDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RosterApprovalDto>() {

    /**
     * Key table for selectName: a name's position here is the index the when branches in fromJson
     * test, so inserting or reordering a key means renumbering every branch after it.
     */
    private val options = JsonReader.Options.of(
        "rosterId", "isDeleted", "date", "status", "responseReason", "responseDateTime", "rosterEntryId", "isTemplate",
        "role", "vacancyRowIndex", "project", "projectWorkOrder", "department", "location", "shiftType",
        "employee", "dayIndex", "type", "timePeriodMode", "startTimeOfDay", "endTimeOfDay", "durationHours",
        "notes", "breaks"
    )

    /**
     * One adapter per value type, shared by every property of that type; the trailing name
     * argument names only the first property that uses it.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "rosterId")
    /**
     * The boxed Boolean class lets the adapter return null for a JSON null instead of a primitive
     * false; the Int and Float adapters below use boxed classes for the same reason.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDeleted")
    private val nullableIdentityDtoAdapter = moshi.adapter<IdentityDto?>(IdentityDto::class.java, emptySet(), "role")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "vacancyRowIndex")
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "durationHours")
    /**
     * Builds the runtime type List<RosterEntryBreakDto> so Moshi can resolve an adapter for the
     * elements; the bare List class would carry no element type.
     */
    private val nullableListOfRosterEntryBreakDtoAdapter = moshi.adapter<List<RosterApprovalDto.RosterEntryBreakDto>?>(
        Types.newParameterizedType(List::class.java, RosterApprovalDto.RosterEntryBreakDto::class.java),
        emptySet(),
        "breaks"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RosterApprovalDto)"

    /**
     * Every local starts as null, so a key that is missing, or present with a JSON null, leaves
     * that property null, and a key that appears twice keeps its later value. For example
     * {"rosterEntryId":"a1","extra":5} yields rosterEntryId "a1", skips extra, and leaves the
     * other 23 properties null.
     */
    override fun fromJson(reader: JsonReader): RosterApprovalDto {
        var rosterId: String? = null
        var isDeleted: Boolean? = null
        var date: String? = null
        var status: String? = null
        var responseReason: String? = null
        var responseDateTime: String? = null
        var rosterEntryId: String? = null
        var isTemplate: Boolean? = null
        var role: IdentityDto? = null
        var vacancyRowIndex: Int? = null
        var project: IdentityDto? = null
        var projectWorkOrder: IdentityDto? = null
        var department: IdentityDto? = null
        var location: IdentityDto? = null
        var shiftType: IdentityDto? = null
        var employee: IdentityDto? = null
        var dayIndex: Int? = null
        var type: String? = null
        var timePeriodMode: String? = null
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        var notes: String? = null
        var breaks: List<RosterApprovalDto.RosterEntryBreakDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rosterId = nullableStringAdapter.fromJson(reader)
                1 -> isDeleted = nullableBooleanAdapter.fromJson(reader)
                2 -> date = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> responseReason = nullableStringAdapter.fromJson(reader)
                5 -> responseDateTime = nullableStringAdapter.fromJson(reader)
                6 -> rosterEntryId = nullableStringAdapter.fromJson(reader)
                7 -> isTemplate = nullableBooleanAdapter.fromJson(reader)
                8 -> role = nullableIdentityDtoAdapter.fromJson(reader)
                9 -> vacancyRowIndex = nullableIntAdapter.fromJson(reader)
                10 -> project = nullableIdentityDtoAdapter.fromJson(reader)
                11 -> projectWorkOrder = nullableIdentityDtoAdapter.fromJson(reader)
                12 -> department = nullableIdentityDtoAdapter.fromJson(reader)
                13 -> location = nullableIdentityDtoAdapter.fromJson(reader)
                14 -> shiftType = nullableIdentityDtoAdapter.fromJson(reader)
                15 -> employee = nullableIdentityDtoAdapter.fromJson(reader)
                16 -> dayIndex = nullableIntAdapter.fromJson(reader)
                17 -> type = nullableStringAdapter.fromJson(reader)
                18 -> timePeriodMode = nullableStringAdapter.fromJson(reader)
                19 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                20 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                21 -> durationHours = nullableFloatAdapter.fromJson(reader)
                22 -> notes = nullableStringAdapter.fromJson(reader)
                // A JSON null for the whole list stays null rather than becoming an empty list.
                23 -> breaks = nullableListOfRosterEntryBreakDtoAdapter.fromJson(reader)
                -1 -> {
                    // On -1 selectName has not consumed the unmatched name, so both the name and
                    // its entire value, even a nested object or array, are skipped to leave the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so their order must match RosterApprovalDto's
        // constructor; swapping two same-typed properties here would still compile and silently
        // exchange their values.
        return RosterApprovalDto(
            rosterId,
            isDeleted,
            date,
            status,
            responseReason,
            responseDateTime,
            rosterEntryId,
            isTemplate,
            role,
            vacancyRowIndex,
            project,
            projectWorkOrder,
            department,
            location,
            shiftType,
            employee,
            dayIndex,
            type,
            timePeriodMode,
            startTimeOfDay,
            endTimeOfDay,
            durationHours,
            notes,
            breaks
        )
    }

    /**
     * Writes every key in the options order; with Moshi's default writer settings a key whose
     * value is null is dropped unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: RosterApprovalDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rosterId")
        nullableStringAdapter.toJson(writer, value_.rosterId)
        writer.name("isDeleted")
        nullableBooleanAdapter.toJson(writer, value_.isDeleted)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("responseReason")
        nullableStringAdapter.toJson(writer, value_.responseReason)
        writer.name("responseDateTime")
        nullableStringAdapter.toJson(writer, value_.responseDateTime)
        writer.name("rosterEntryId")
        nullableStringAdapter.toJson(writer, value_.rosterEntryId)
        writer.name("isTemplate")
        nullableBooleanAdapter.toJson(writer, value_.isTemplate)
        writer.name("role")
        nullableIdentityDtoAdapter.toJson(writer, value_.role)
        writer.name("vacancyRowIndex")
        nullableIntAdapter.toJson(writer, value_.vacancyRowIndex)
        writer.name("project")
        nullableIdentityDtoAdapter.toJson(writer, value_.project)
        writer.name("projectWorkOrder")
        nullableIdentityDtoAdapter.toJson(writer, value_.projectWorkOrder)
        writer.name("department")
        nullableIdentityDtoAdapter.toJson(writer, value_.department)
        writer.name("location")
        nullableIdentityDtoAdapter.toJson(writer, value_.location)
        writer.name("shiftType")
        nullableIdentityDtoAdapter.toJson(writer, value_.shiftType)
        writer.name("employee")
        nullableIdentityDtoAdapter.toJson(writer, value_.employee)
        writer.name("dayIndex")
        nullableIntAdapter.toJson(writer, value_.dayIndex)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("timePeriodMode")
        nullableStringAdapter.toJson(writer, value_.timePeriodMode)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableFloatAdapter.toJson(writer, value_.durationHours)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("breaks")
        nullableListOfRosterEntryBreakDtoAdapter.toJson(writer, value_.breaks)
        writer.endObject()
    }
}
