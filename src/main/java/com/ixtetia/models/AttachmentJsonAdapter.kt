/*
 * Converts Attachment to and from a two-key JSON object for Moshi, with both keys handled by a
 * single nullable String adapter. Missing keys leave their property null, and unknown keys are
 * ignored.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttachmentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Attachment>() {

    private val options = JsonReader.Options.of("fileId", "filename")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "fileId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Attachment)"
    }

    override fun fromJson(reader: JsonReader): Attachment {
        reader.beginObject()
        var fileId: String? = null
        var filename: String? = null
        while (reader.hasNext()) {
            // selectName maps fileId to 0 and filename to 1 by their position in options; any
            // other name returns -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fileId = nullableStringAdapter.fromJson(reader)
                1 -> filename = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Attachment(
                fileId = fileId,
                filename = filename
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: Attachment?) {
        // Only non-null attachments are written here; nullable values go through nullSafe instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written even when null, subject to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value_.filename)
        writer.endObject()
    }
}
