/*
 * Converts ProjectRole to and from JSON through Moshi using four keys. fromJson reads the keys in
 * any order into locals through the shared string and list adapters, and marks each key it sees in
 * a bitmask. When all four were seen it calls the constructor directly; otherwise it finds the
 * defaults constructor by reflection and caches it in constructorRef. toJson writes the same keys
 * in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjectRoleJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectRole>() {

    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roleId", "name", "defaultShiftTypeId", "availableShiftTypes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "roleId")

    private val nullableListOfNullableShiftTypeAdapter: JsonAdapter<List<ShiftType?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShiftType::class.java), emptySet(), "availableShiftTypes")

    /**
     * Set on the first fromJson call that needs defaults; volatile so other threads see it, though
     * concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProjectRole>? = null

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(ProjectRole).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProjectRole").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectRole {
        var roleId: String? = null
        var name: String? = null
        var defaultShiftTypeId: String? = null
        var availableShiftTypes: List<ShiftType?>? = null
        // All bits start set, and each key read clears one; a bit still set makes that parameter
        // take its default. A key sent as JSON null still clears its bit, so the property becomes
        // null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    roleId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    defaultShiftTypeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    availableShiftTypes = nullableListOfNullableShiftTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all clear. With only roleId and name the mask is -4, so bits 2
        // and 3 stay set and those two parameters get ProjectRole's defaults.
        if (mask0 == -16) {
            return ProjectRole(
                roleId = roleId,
                name = name,
                defaultShiftTypeId = defaultShiftTypeId,
                availableShiftTypes = availableShiftTypes
            )
        } else {
            val localConstructor: Constructor<ProjectRole> = this.constructorRef ?:
            ProjectRole::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            val localInstance = localConstructor.newInstance(roleId,
                name,
                defaultShiftTypeId,
                availableShiftTypes,
                mask0,
                null)
            return localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProjectRole?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("roleId")
        nullableStringAdapter.toJson(writer, value_.roleId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("defaultShiftTypeId")
        nullableStringAdapter.toJson(writer, value_.defaultShiftTypeId)

        writer.name("availableShiftTypes")
        nullableListOfNullableShiftTypeAdapter.toJson(writer, value_.availableShiftTypes)

        writer.endObject()
    }
}
