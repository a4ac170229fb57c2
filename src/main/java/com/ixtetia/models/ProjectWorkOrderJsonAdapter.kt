/*
 * Converts ProjectWorkOrder to and from JSON with separate nullable adapters for its string,
 * integer and boolean properties. fromJson clears one mask bit per recognised key. It calls the
 * constructor directly when all four keys were present, and otherwise uses the reflectively found
 * defaults constructor cached in constructorRef. toJson writes all four keys in declaration order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjectWorkOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectWorkOrder>() {

    private val options: JsonReader.Options = JsonReader.Options.of("projectWorkOrderId", "name", "availableTaskCount", "allowCustomTasks")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "projectWorkOrderId")

    /**
     * javaObjectType asks for the boxed Integer adapter, matching the nullable Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "availableTaskCount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "allowCustomTasks")

    @Volatile
    private var constructorRef: Constructor<ProjectWorkOrder>? = null

    /**
     * 38 is the length of GeneratedJsonAdapter(ProjectWorkOrder).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProjectWorkOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectWorkOrder {
        var projectWorkOrderId: String? = null
        var name: String? = null
        var availableTaskCount: Int? = null
        var allowCustomTasks: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indices follow the order of names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    projectWorkOrderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    availableTaskCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    allowCustomTasks = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means all four bits were cleared. For
        // {"projectWorkOrderId":"a","availableTaskCount":3} the mask is -1 & ~1 & ~4 = -6, leaving
        // bits 1 and 3 set, so name becomes "" and allowCustomTasks false.
        if (mask0 == -16) {
            return ProjectWorkOrder(
                projectWorkOrderId = projectWorkOrderId,
                name = name,
                availableTaskCount = availableTaskCount,
                allowCustomTasks = allowCustomTasks
            )
        }

        // The parameter types must match the defaults constructor exactly: the four properties
        // first, with boxed Int and Boolean because they are nullable, then the int mask and the
        // marker, which newInstance passes as null.
        val localConstructor: Constructor<ProjectWorkOrder> = this.constructorRef ?:
        ProjectWorkOrder::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(projectWorkOrderId,
            name,
            availableTaskCount,
            allowCustomTasks,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: ProjectWorkOrder?) {
        // Writing requires a non-null value; wrap the adapter in nullSafe() for nullable fields.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("projectWorkOrderId")
        nullableStringAdapter.toJson(writer, value_.projectWorkOrderId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("availableTaskCount")
        nullableIntAdapter.toJson(writer, value_.availableTaskCount)

        writer.name("allowCustomTasks")
        nullableBooleanAdapter.toJson(writer, value_.allowCustomTasks)

        writer.endObject()
    }
}
