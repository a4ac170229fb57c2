/*
 * Converts one PhoneNumber to and from a JSON object holding type and value. Reading skips unknown
 * keys, requires type and lets value be null or absent. Writing always emits type first, then
 * value.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmployeeContactDetails_PhoneNumberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmployeeContactDetails.PhoneNumber>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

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

    override fun toString(): String =
        buildString(56) {
            // The appended pieces total 56 characters, 21 + 34 + 1, which is the initial capacity.
            append("GeneratedJsonAdapter(")
                .append("EmployeeContactDetails.PhoneNumber")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): EmployeeContactDetails.PhoneNumber {
        var type: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Fails on an explicit null for type, so {"type":null,"value":"1"} throws
                    // before value is read.
                    type = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("type", "type", reader)
                }

                // A JSON number is also accepted and kept as its string form, since the string
                // adapter reads through nextString.
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence of type is detected only after the object closes, so the error reports a missing
        // property rather than a null.
        return EmployeeContactDetails.PhoneNumber(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            value = value,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmployeeContactDetails.PhoneNumber?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
