/*
 * Converts EmployeeProfile to and from JSON with Moshi. fromJson matches names against options by
 * index, skips unknown names together with their values, and builds the profile from whatever
 * fields arrived. Every field is nullable, so a missing or null key just leaves null, and no
 * bitmask or reflection is needed. toJson writes all five names in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmployeeProfileJsonAdapter(moshi: Moshi) :
        JsonAdapter<EmployeeProfile>() {

    /**
     * Positions in this list are the branch numbers used by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "profileImageUri",
        "employeeNumber", "isTerminated")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * javaObjectType requests the boxed Boolean, so JSON null decodes to null instead of failing
     * as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isTerminated")

    override fun fromJson(reader: JsonReader): EmployeeProfile {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var profileImageUri: String? = null
        var employeeNumber: String? = null
        var isTerminated: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated name overwrites the earlier value.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> profileImageUri = nullableStringAdapter.fromJson(reader)
                3 -> employeeNumber = nullableStringAdapter.fromJson(reader)
                4 -> isTerminated = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Missing keys reach the constructor as null, never as a declared default.
        return EmployeeProfile(id, name, profileImageUri, employeeNumber, isTerminated)
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeProfile?) {
        // Null values are refused here; wrapping the adapter with nullSafe() is how callers write
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("profileImageUri")
        nullableStringAdapter.toJson(writer, value_.profileImageUri)
        writer.name("employeeNumber")
        nullableStringAdapter.toJson(writer, value_.employeeNumber)
        writer.name("isTerminated")
        nullableBooleanAdapter.toJson(writer, value_.isTerminated)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmployeeProfile)"
    }
}
