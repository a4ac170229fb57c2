/*
 * Reads and writes one EmailAddresses entry as a JSON object with the keys type, value and
 * isUserAccountEmail. fromJson gathers recognised keys into locals, skips unknown ones and
 * requires only type. toJson writes all three keys in that same order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmployeeContactDetails_EmailAddressesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeContactDetails.EmailAddresses>() {
    /**
     * Index 0 is type, 1 is value and 2 is isUserAccountEmail, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "value",
            "isUserAccountEmail",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "value",
        )

    /**
     * Uses the boxed Boolean type so that a JSON null or a missing key stays null instead of
     * becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isUserAccountEmail",
        )

    override fun toString(): String =
        buildString(59) {
            // Capacity 59 is the exact length: 21 for the prefix, 37 for the nested type name and
            // 1 for the parenthesis.
            append("GeneratedJsonAdapter(").apply { append("EmployeeContactDetails.EmailAddresses") }.append(')')
        }

    override fun fromJson(reader: JsonReader): EmployeeContactDetails.EmailAddresses {
        var type: String? = null
        var value: String? = null
        var isUserAccountEmail: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Type must be a non-null string: an explicit null throws here, while an
                    // absent key throws at construction below.
                    type = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("type", "type", reader)
                }

                1 -> value = nullableStringAdapter.fromJson(reader)
                // A quoted string such as "true" is not coerced; the boolean adapter rejects it.
                2 -> isUserAccountEmail = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // value and isUserAccountEmail pass through as null when missing, so {"type":"work"} is
        // the smallest object accepted.
        return EmployeeContactDetails.EmailAddresses(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value,
            isUserAccountEmail = isUserAccountEmail,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeeContactDetails.EmailAddresses?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("isUserAccountEmail")
        nullableBooleanAdapter.toJson(writer, value_.isUserAccountEmail)
        writer.endObject()
    }
}
