/*
 * Converts ProjectLocation to and from a JSON object with optional locationId and name strings.
 * fromJson records in a two-bit mask which keys were read. A complete object goes through the
 * primary constructor, and a partial one goes through a lazily cached reflective constructor that
 * supplies the declared empty-string defaults. toJson emits both keys in declaration order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProjectLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locationId", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "locationId")

    @Volatile
    private var constructorRef: Constructor<ProjectLocation>? = null

    /**
     * Capacity 37 is exact: 21 prefix characters, 15 for the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProjectLocation").append(')') }

    override fun fromJson(reader: JsonReader): ProjectLocation {
        // These nulls survive only for keys actually read; an absent key keeps its bit set and
        // ends up as the empty-string default.
        var locationId: String? = null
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
                    // A JSON null here clears bit 0 just as a string does, so an explicit null
                    // stays null in the result.
                    locationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xfffffffc. Example: {"locationId":"L1"} clears only bit 0,
        // leaving 0xfffffffe, so name falls back to "" while locationId is "L1".
        if (mask == 0xfffffffc.toInt()) {
            // All properties were present, so the primary constructor can be used directly
            @Suppress("UNCHECKED_CAST")
            return ProjectLocation(
                locationId = locationId,
                name = name
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor = constructorRef ?:
                ProjectLocation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The mask marks which parameters the constructor should default; argument order must
            // match the parameter types in getDeclaredConstructor.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                locationId,
                name,
                mask,
                // DefaultConstructorMarker: always null, only needed to match the synthetic constructor
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProjectLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null locationId or name is still written through the nullable adapter, so whether its
        // key is emitted depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("locationId")
        nullableStringAdapter.toJson(writer, value.locationId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
