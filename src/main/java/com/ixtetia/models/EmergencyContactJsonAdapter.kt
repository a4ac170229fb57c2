/*
 * Converts between JSON objects and EmergencyContact values for Moshi, reading the four string
 * properties name, relation, phoneNumber and notes. fromJson walks the object once, reads each
 * known key through one shared nullable String adapter, skips unknown keys and records in a bit
 * mask which keys appeared. When all four appeared it calls the primary constructor; otherwise it
 * passes the mask to Kotlin's synthetic default-arguments constructor, looked up by reflection and
 * cached, so absent properties take their declared defaults. toJson writes the four keys back in a
 * fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmergencyContactJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmergencyContact>() {
    /**
     * The key order here fixes the indices selectName returns, so the when branches 0 to 3 below
     * must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "relation", "phoneNumber", "notes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Set on first use so the reflective lookup is not repeated; volatile makes the stored
     * constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<EmergencyContact>? = null

    override fun fromJson(reader: JsonReader): EmergencyContact {
        var name: String? = null
        var relation: String? = null
        var phoneNumber: String? = null
        var notes: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var i = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears this bit, so the null is kept rather than
                    // replaced by the default.
                    name = nullableStringAdapter.fromJson(reader)
                    i = i and 0x1.inv()
                }

                1 -> {
                    relation = nullableStringAdapter.fromJson(reader)
                    i = i and 0x2.inv()
                }

                2 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    i = i and 0x4.inv()
                }

                3 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    i = i and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -0x10 is -1 with the low four bits cleared, meaning every key appeared; with only name
        // and notes present, i ends as -1 and ~1 and ~8 = -10, leaving the relation and
        // phoneNumber bits set so those two take their defaults.
        if (i == -0x10) {
            return EmergencyContact(
                name = name,
                relation = relation,
                phoneNumber = phoneNumber,
                notes = notes,
            )
        } else {
            // Missing properties are filled in through the default-arguments constructor
            val localConstructor =
                constructorRef ?: EmergencyContact::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                name,
                relation,
                phoneNumber,
                notes,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmergencyContact?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("relation")
        nullableStringAdapter.toJson(writer, value_.relation)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(EmergencyContact)") }
    }
}
