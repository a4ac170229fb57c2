/*
 * WorkScheduleJsonAdapter converts WorkSchedule to and from a 23-field JSON object with Moshi.
 * fromJson matches each key against a fixed options list, reads the value into a local with a
 * shared string, float or Break-list adapter, and clears that key's bit in a mask. Unknown keys
 * are skipped. When every key was seen it calls the WorkSchedule constructor directly; otherwise
 * it finds a reflective constructor that takes the mask as well, caches it in constructorRef and
 * lets absent parameters take their defaults. toJson writes all 23 names in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<WorkSchedule>() {
    /**
     * The index of each name here is the branch number in fromJson's when, and name i owns mask
     * bit 1 shl i, so inserting or reordering a name means renumbering both the branches and the
     * bit constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "workScheduleId", "date", "durationHours", "totalBreakHours", "endTimeOfDay", "startTimeOfDay",
        "departmentName", "timePeriodMode", "locationName", "shiftTypeName", "roleName", "projectName",
        "projectWorkOrderName", "entryType", "inputType", "breaks", "notes", "projectId", "roleId",
        "locationId", "departmentId", "projectWorkOrderId", "shiftTypeId"
    )

    /**
     * One nullable String adapter serves all 21 string fields in both directions, so a JSON null
     * reads as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "workScheduleId"
    )

    /**
     * javaObjectType asks for the boxed Float, so JSON null can come back as null instead of
     * failing as it would for a primitive float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "durationHours"
    )

    /**
     * Types.newParameterizedType builds the generic List<Break> type so Moshi can resolve an
     * adapter for the list elements.
     */
    private val nullableListOfNullableBreakAdapter: JsonAdapter<List<Break>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Break::class.java
            ),
            emptySet(),
            "breaks"
        )

    @Volatile
    private var constructorRef: Constructor<WorkSchedule>? = null
    override fun fromJson(reader: JsonReader): WorkSchedule {
        // Each bit still set marks a field absent from the JSON
        var mask0 = -1
        var workScheduleId: String? = null
        var date: String? = null
        var durationHours: Float? = null
        var totalBreakHours: Float? = null
        var endTimeOfDay: String? = null
        var startTimeOfDay: String? = null
        var departmentName: String? = null
        var timePeriodMode: String? = null
        var locationName: String? = null
        var shiftTypeName: String? = null
        var roleName: String? = null
        var projectName: String? = null
        var projectWorkOrderName: String? = null
        var entryType: String? = null
        var inputType: String? = null
        var breaks: List<Break>? = null
        var notes: String? = null
        var projectId: String? = null
        var roleId: String? = null
        var locationId: String? = null
        var departmentId: String? = null
        var projectWorkOrderId: String? = null
        var shiftTypeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a key that
            // is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays aligned on
                    // the next key; unknown keys leave no trace in the result.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    workScheduleId = nullableStringAdapter.fromJson(reader)
                    // A key that is present but holds JSON null still clears its bit, so the
                    // constructor receives an explicit null rather than the parameter's default.
                    mask0 = mask0 and 0x000001.inv()
                }

                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000002.inv()
                }

                2 -> {
                    durationHours = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000004.inv()
                }

                3 -> {
                    totalBreakHours = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000008.inv()
                }

                4 -> {
                    endTimeOfDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000010.inv()
                }

                5 -> {
                    startTimeOfDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000020.inv()
                }

                6 -> {
                    departmentName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000040.inv()
                }

                7 -> {
                    timePeriodMode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000080.inv()
                }

                8 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000100.inv()
                }

                9 -> {
                    shiftTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000200.inv()
                }

                10 -> {
                    roleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000400.inv()
                }

                11 -> {
                    projectName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000800.inv()
                }

                12 -> {
                    projectWorkOrderName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x001000.inv()
                }

                13 -> {
                    entryType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x002000.inv()
                }

                14 -> {
                    inputType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x004000.inv()
                }

                15 -> {
                    // The Break elements are read by whatever adapter Moshi resolved for Break; an
                    // absent key leaves breaks null and its bit set.
                    breaks = nullableListOfNullableBreakAdapter.fromJson(reader)
                    mask0 = mask0 and 0x008000.inv()
                }

                16 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x010000.inv()
                }

                17 -> {
                    projectId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x020000.inv()
                }

                18 -> {
                    roleId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x040000.inv()
                }

                19 -> {
                    locationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x080000.inv()
                }

                20 -> {
                    departmentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    projectWorkOrderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    shiftTypeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
            }
        }
        // endObject requires the whole object to be consumed, which the -1 branch guarantees for
        // unknown keys.
        reader.endObject()

        // All fields present: use the primary constructor; otherwise let the defaults constructor fill the gaps
        if (mask0 == -8388608) {
            // -8388608 is 0xFF800000, which is -1 with the 23 low bits cleared, meaning every key
            // was read. If only "notes" is missing, bit 0x010000 (65536) stays set, the mask is
            // -8323072 and the reflective path below is used instead.
            return WorkSchedule(
                workScheduleId,
                date,
                durationHours,
                totalBreakHours,
                endTimeOfDay,
                startTimeOfDay,
                departmentName,
                timePeriodMode,
                locationName,
                shiftTypeName,
                roleName,
                projectName,
                projectWorkOrderName,
                entryType,
                inputType,
                breaks,
                notes,
                projectId,
                roleId,
                locationId,
                departmentId,
                projectWorkOrderId,
                shiftTypeId,
            )
        }
        // The reflective signature is the 23 field types, then an Int mask and Moshi's
        // DEFAULT_CONSTRUCTOR_MARKER. Float is boxed and List erased to match the declared
        // parameters, and `also` caches the result so later calls skip the lookup.
        val localConstructor: Constructor<WorkSchedule> = this.constructorRef
            ?: WorkSchedule::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which parameters were absent and should use their
        // declared defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            workScheduleId,
            date,
            durationHours,
            totalBreakHours,
            endTimeOfDay,
            startTimeOfDay,
            departmentName,
            timePeriodMode,
            locationName,
            shiftTypeName,
            roleName,
            projectName,
            projectWorkOrderName,
            entryType,
            inputType,
            breaks,
            notes,
            projectId,
            roleId,
            locationId,
            departmentId,
            projectWorkOrderId,
            shiftTypeId,
            mask0,
            null
        )
    }

    /**
     * A null WorkSchedule is rejected rather than written as JSON null; wrapping with nullSafe()
     * handles nulls before they reach this method.
     */
    override fun toJson(writer: JsonWriter, value_: WorkSchedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written on every call, null or not, in the same order as the options
        // list, so the output always carries the same 23 names.
        writer.beginObject()
        writer.name("workScheduleId")
        nullableStringAdapter.toJson(writer, value_.workScheduleId)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("durationHours")
        nullableFloatAdapter.toJson(writer, value_.durationHours)
        writer.name("totalBreakHours")
        nullableFloatAdapter.toJson(writer, value_.totalBreakHours)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("departmentName")
        nullableStringAdapter.toJson(writer, value_.departmentName)
        writer.name("timePeriodMode")
        nullableStringAdapter.toJson(writer, value_.timePeriodMode)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("shiftTypeName")
        nullableStringAdapter.toJson(writer, value_.shiftTypeName)
        writer.name("roleName")
        nullableStringAdapter.toJson(writer, value_.roleName)
        writer.name("projectName")
        nullableStringAdapter.toJson(writer, value_.projectName)
        writer.name("projectWorkOrderName")
        nullableStringAdapter.toJson(writer, value_.projectWorkOrderName)
        writer.name("entryType")
        nullableStringAdapter.toJson(writer, value_.entryType)
        writer.name("inputType")
        nullableStringAdapter.toJson(writer, value_.inputType)
        writer.name("breaks")
        // The list goes through the same parameterized adapter that fromJson used, so each Break
        // is written by its own adapter.
        nullableListOfNullableBreakAdapter.toJson(writer, value_.breaks)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("projectId")
        nullableStringAdapter.toJson(writer, value_.projectId)
        writer.name("roleId")
        nullableStringAdapter.toJson(writer, value_.roleId)
        writer.name("locationId")
        nullableStringAdapter.toJson(writer, value_.locationId)
        writer.name("departmentId")
        nullableStringAdapter.toJson(writer, value_.departmentId)
        writer.name("projectWorkOrderId")
        nullableStringAdapter.toJson(writer, value_.projectWorkOrderId)
        writer.name("shiftTypeId")
        nullableStringAdapter.toJson(writer, value_.shiftTypeId)
        writer.endObject()
    }

    /**
     * The initial capacity of 34 matches the length of the fixed text,
     * "GeneratedJsonAdapter(WorkSchedule)", so the builder never has to grow.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("WorkSchedule")
            append(')')
        }
    }
}
