/*
 * Converts ProjectDepartment to and from a JSON object with optional departmentId and name
 * strings. fromJson tracks in a two-bit mask which keys appeared. It then calls the primary
 * constructor if both appeared, or otherwise a cached reflective constructor that applies the
 * declared defaults. toJson always writes both keys.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProjectDepartmentJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectDepartment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("departmentId", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "departmentId")

    @Volatile
    private var constructorRef: Constructor<ProjectDepartment>? = null

    /**
     * Capacity 39 is exact: 21 prefix characters, 17 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProjectDepartment").append(')') }

    override fun fromJson(reader: JsonReader): ProjectDepartment {
        // These nulls reach the result only if the key was present; a missing key leaves its bit
        // set, so the constructor substitutes the empty-string default instead.
        var departmentId: String? = null
        var name: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is kept as null and still clears bit 0, so it is not
                    // replaced by the empty-string default.
                    departmentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. Example: {"name":"Ops"} clears only bit 1, leaving
        // 0xfffffffd, so departmentId becomes "" while name is "Ops".
        if (mask == 0xfffffffc.toInt()) {
            // All properties were present, so the primary constructor can be used directly
            @Suppress("UNCHECKED_CAST")
            return ProjectDepartment(
                departmentId = departmentId,
                name = name
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = constructorRef ?:
                ProjectDepartment::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Passing the mask makes the constructor use the declared default for each parameter
            // whose bit is still set.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                departmentId,
                name,
                mask,
                // DefaultConstructorMarker: always null, only needed to match the synthetic constructor
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProjectDepartment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties go to the nullable adapter rather than being skipped, so the writer's
        // null-serialization setting decides whether their keys appear.
        writer.beginObject()
        writer.name("departmentId")
        nullableStringAdapter.toJson(writer, value.departmentId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
