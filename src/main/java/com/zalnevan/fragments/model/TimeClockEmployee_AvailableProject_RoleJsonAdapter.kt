/*
 * Converts a project role between JSON and the Role model, including its nested list of shift
 * types. Reading walks the object's keys and decodes the two strings with a shared string adapter.
 * It hands the shiftTypes array to a list adapter, which decodes each element with whatever
 * adapter the Moshi instance supplies for ShiftType. Unknown keys are skipped and absent ones stay
 * null. Writing emits all three keys in a fixed order.
 */
package com.zalnevan.fragments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimeClockEmployee_AvailableProject_RoleJsonAdapter(moshi: Moshi) : JsonAdapter<TimeClockEmployee.AvailableProject.Role>() {
    private val options = JsonReader.Options.of("roleId", "roleName", "shiftTypes")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "roleId")

    /**
     * Built from an explicit List<ShiftType> parameterized type, because the element type is
     * erased at runtime and Moshi must be told it to pick the element adapter.
     */
    private val nullableListOfShiftTypeAdapter =
        moshi.adapter<List<TimeClockEmployee.AvailableProject.Role.ShiftType>?>(
            Types.newParameterizedType(
                List::class.java,
                TimeClockEmployee.AvailableProject.Role.ShiftType::class.java,
            ), emptySet(), "shiftTypes"
        )

    override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(TimeClockEmployee.AvailableProject.Role)") }

    override fun fromJson(reader: JsonReader): TimeClockEmployee.AvailableProject.Role {
        var roleId: String? = null
        var roleName: String? = null
        var shiftTypes: List<TimeClockEmployee.AvailableProject.Role.ShiftType>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roleId = nullableStringAdapter.fromJson(reader)
                1 -> roleName = nullableStringAdapter.fromJson(reader)
                // For "shiftTypes":[{"shiftTypeId":"s1","shiftTypeName":"Day"}], this yields a
                // one-element list holding ShiftType("s1","Day"). A JSON null leaves the field
                // null, and a missing key leaves the initial null.
                2 -> shiftTypes = nullableListOfShiftTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeClockEmployee.AvailableProject.Role(roleId, roleName, shiftTypes)
    }

    override fun toJson(writer: JsonWriter, value: TimeClockEmployee.AvailableProject.Role?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roleId")
        nullableStringAdapter.toJson(writer, value.roleId)
        writer.name("roleName")
        nullableStringAdapter.toJson(writer, value.roleName)
        writer.name("shiftTypes")
        nullableListOfShiftTypeAdapter.toJson(writer, value.shiftTypes)
        writer.endObject()
    }
}
