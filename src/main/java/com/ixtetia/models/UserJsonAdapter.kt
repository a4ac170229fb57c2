/*
 * Converts User to and from JSON objects with Moshi. Keys are read in any order into locals, and
 * the User is built once the object ends. Only nameid is required; the other four keys may be
 * missing or null, and unknown keys are skipped.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * Positions 0 to 4 in this list are the values selectName returns in fromJson. Reordering the
     * names here means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nameid", "given_name",
        "unique_name", "DisplayPictureUri", "authToken")

    /**
     * This non-null string adapter is used only for nameid, so a JSON null there is rejected
     * rather than accepted.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "nameId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "givenName")

    @Suppress("DEPRECATION")
    override fun toString(): String {
        // Capacity 26 is the exact length of the result: 21 characters of prefix, 4 for the type
        // name and 1 for the closing parenthesis.
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("User").append(')') } }

    override fun fromJson(reader: JsonReader): com.ixtetia.models.User {
        var nameId: String? = null
        var givenName: String? = null
        var uniqueName: String? = null
        var displayPictureUri: String? = null
        var authToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, because each branch overwrites its
            // local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for nameid throws here. An absent nameid is caught later, when
                // the User is built.
                0 -> {
                    nameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameId",
                        "nameid", reader)
                }
                1 -> {
                    givenName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    uniqueName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    displayPictureUri = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    authToken = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return com.ixtetia.models.User(
            nameId = nameId ?: throw Util.missingProperty("nameId", "nameid", reader),
            givenName = givenName,
            uniqueName = uniqueName,
            displayPictureUri = displayPictureUri,
            authToken = authToken
        )
    }

    /**
     * Writes all five keys in a fixed order. Whether the null ones appear in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: com.ixtetia.models.User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nameid")
        stringAdapter.toJson(writer, value_.nameId)
        writer.name("given_name")
        nullableStringAdapter.toJson(writer, value_.givenName)
        writer.name("unique_name")
        nullableStringAdapter.toJson(writer, value_.uniqueName)
        writer.name("DisplayPictureUri")
        nullableStringAdapter.toJson(writer, value_.displayPictureUri)
        writer.name("authToken")
        nullableStringAdapter.toJson(writer, value_.authToken)
        writer.endObject()
    }
}
