/*
 * Converts AuthOptionsFederated to and from a JSON object with one key, isFederatedUser. fromJson
 * walks the object's names and matches them against the prebuilt options table. A matched name is
 * read through the shared nullable Boolean adapter. toJson writes the single key back. No state is
 * kept between calls beyond the adapters built in the constructor.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthOptionsFederatedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthOptionsFederated>() {
    /**
     * selectName returns 0 for this name and -1 for any other, which picks the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isFederatedUser")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isFederatedUser"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(AuthOptionsFederated)")
    }

    override fun fromJson(reader: JsonReader): AuthOptionsFederated {
        var isFederatedUser: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key or a JSON null leaves the value null; a repeated key keeps the
                // last value read.
                0 -> isFederatedUser = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthOptionsFederated(isFederatedUser = isFederatedUser)
    }

    override fun toJson(writer: JsonWriter, value_: AuthOptionsFederated?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("isFederatedUser")
        // How a null value appears in the output depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.isFederatedUser)
        writer.endObject()
    }
}
