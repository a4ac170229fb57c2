/*
 * Converts between JSON and EmergencyContactsResponse for Moshi, delegating the emergencyContacts
 * array to a List<EmergencyContact> adapter obtained from the Moshi instance. fromJson skips
 * unknown keys, rejects an explicit null list and tracks with a one-bit mask whether the key
 * appeared. If it did, the primary constructor is used; if not, the cached default-arguments
 * constructor receives the mask with bit 0 set, so the list falls back to emptyList(). toJson
 * always writes the single key.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmergencyContactsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmergencyContactsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emergencyContacts")

    private val listOfEmergencyContactAdapter: JsonAdapter<List<EmergencyContact>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EmergencyContact::class.java
            ), emptySet(), "emergencyContacts"
        )

    @Volatile
    private var constructorRef: Constructor<EmergencyContactsResponse>? = null

    override fun fromJson(reader: JsonReader): EmergencyContactsResponse {
        var emergencyContacts: List<EmergencyContact>? = null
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
                    // Unlike a missing key, a JSON null here is an error: unexpectedNull builds an
                    // exception naming the property and the reader's current path.
                    emergencyContacts =
                        listOfEmergencyContactAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "emergencyContacts",
                            "emergencyContacts",
                            reader
                        )
                    i = i and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // -0x2 means bit 0 was cleared, which only happens after a non-null list was stored, so
        // the cast below cannot fail.
        if (i == -0x2) {
            return EmergencyContactsResponse(
                emergencyContacts = emergencyContacts as List<EmergencyContact>
            )
        } else {
            // Missing properties are filled in through the default-arguments constructor
            val localConstructor =
                constructorRef ?: EmergencyContactsResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // For input {} the mask stays -1, and the trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                emergencyContacts,
                i,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmergencyContactsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("emergencyContacts")
        listOfEmergencyContactAdapter.toJson(writer, value_.emergencyContacts)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) { append("GeneratedJsonAdapter(EmergencyContactsResponse)") }
    }
}
