/*
 * Converts TimeClockEmployee.AvailableProject objects to and from JSON with Moshi. This adapter
 * keeps no presence mask and no cached constructor: fromJson collects up to eight values by key
 * and always calls the primary constructor with named arguments. toJson writes the eight keys in a
 * fixed order, with each value passed through its property's adapter. The nested role, location,
 * department and work-order lists are handled by whatever element adapters Moshi supplies.
 */
package com.zalnevan.fragments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Apart from the adapters resolved at construction, it holds no state, so the same instance can
 * serve repeated calls.
 */
class TimeClockEmployee_AvailableProjectJsonAdapter(moshi: Moshi) :
    JsonAdapter<TimeClockEmployee.AvailableProject>() {
    /**
     * selectName's result indexes this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "projectId",
        "projectName",
        "roles",
        "locations",
        "departments",
        "workOrders",
        "numWorkOrders",
        "isWorkOrderMandatory"
    )

    /**
     * Shared by projectId and projectName; the name argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "projectId")

    /**
     * The four list adapters are resolved once here. Each list's elements are read and written by
     * the adapter Moshi holds for that element type.
     */
    private val nullableListOfRoleAdapter: JsonAdapter<List<TimeClockEmployee.AvailableProject.Role>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TimeClockEmployee.AvailableProject.Role::class.java
            ), emptySet(), "roles"
        )

    private val nullableListOfLocationAdapter: JsonAdapter<List<TimeClockEmployee.AvailableProject.Location>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TimeClockEmployee.AvailableProject.Location::class.java
            ), emptySet(), "locations"
        )

    private val nullableListOfDepartmentAdapter: JsonAdapter<List<TimeClockEmployee.AvailableProject.Department>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TimeClockEmployee.AvailableProject.Department::class.java
            ), emptySet(), "departments"
        )

    private val nullableListOfWorkOrderAdapter: JsonAdapter<List<TimeClockEmployee.AvailableProject.WorkOrder>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TimeClockEmployee.AvailableProject.WorkOrder::class.java
            ), emptySet(), "workOrders"
        )

    /**
     * Boxed Int so that JSON null in numWorkOrders reads as Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "numWorkOrders")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWorkOrderMandatory")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TimeClockEmployee.AvailableProject)"
    }

    /**
     * With no bitmask, an absent key and an explicit JSON null both arrive at the constructor as
     * null, so this adapter cannot tell them apart.
     */
    override fun fromJson(reader: JsonReader): TimeClockEmployee.AvailableProject {
        var projectId: String? = null
        var projectName: String? = null
        var roles: List<TimeClockEmployee.AvailableProject.Role>? = null
        var locations: List<TimeClockEmployee.AvailableProject.Location>? = null
        var departments: List<TimeClockEmployee.AvailableProject.Department>? = null
        var workOrders: List<TimeClockEmployee.AvailableProject.WorkOrder>? = null
        var numWorkOrders: Int? = null
        var isWorkOrderMandatory: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in the name table gives -1, and its value is skipped whole. A
            // known key that repeats keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> projectId = nullableStringAdapter.fromJson(reader)
                1 -> projectName = nullableStringAdapter.fromJson(reader)
                2 -> roles = nullableListOfRoleAdapter.fromJson(reader)
                3 -> locations = nullableListOfLocationAdapter.fromJson(reader)
                4 -> departments = nullableListOfDepartmentAdapter.fromJson(reader)
                5 -> workOrders = nullableListOfWorkOrderAdapter.fromJson(reader)
                6 -> numWorkOrders = nullableIntAdapter.fromJson(reader)
                7 -> isWorkOrderMandatory = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every argument is passed explicitly, so defaults declared on AvailableProject's
        // constructor parameters are never applied here.
        return TimeClockEmployee.AvailableProject(
            projectId = projectId,
            projectName = projectName,
            roles = roles,
            locations = locations,
            departments = departments,
            workOrders = workOrders,
            numWorkOrders = numWorkOrders,
            isWorkOrderMandatory = isWorkOrderMandatory
        )
    }

    /**
     * Throws on a null project instead of writing JSON null; wrap with nullSafe() where null must
     * be written.
     */
    override fun toJson(writer: JsonWriter, value_: TimeClockEmployee.AvailableProject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight keys even when their values are null. The writer's serializeNulls
        // setting decides whether those null entries are kept.
        writer.beginObject()
        writer.name("projectId")
        nullableStringAdapter.toJson(writer, value_.projectId)
        writer.name("projectName")
        nullableStringAdapter.toJson(writer, value_.projectName)
        writer.name("roles")
        nullableListOfRoleAdapter.toJson(writer, value_.roles)
        writer.name("locations")
        nullableListOfLocationAdapter.toJson(writer, value_.locations)
        writer.name("departments")
        nullableListOfDepartmentAdapter.toJson(writer, value_.departments)
        writer.name("workOrders")
        nullableListOfWorkOrderAdapter.toJson(writer, value_.workOrders)
        writer.name("numWorkOrders")
        nullableIntAdapter.toJson(writer, value_.numWorkOrders)
        writer.name("isWorkOrderMandatory")
        nullableBooleanAdapter.toJson(writer, value_.isWorkOrderMandatory)
        writer.endObject()
    }
}
