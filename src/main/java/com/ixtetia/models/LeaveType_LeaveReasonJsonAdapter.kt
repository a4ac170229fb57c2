/*
 * Turns LeaveType.LeaveReason values into JSON objects and back with Moshi. It uses two delegate
 * adapters, one for strings and one for booleans, which it fetches once from the given Moshi
 * instance. fromJson reads the keys in any order and skips unknown ones. toJson writes all four
 * keys in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveType_LeaveReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaveType.LeaveReason>() {
    /**
     * selectName returns each name's position in this list, which must match the numeric branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "leaveReasonId", "description", "attachmentRequired", "archived")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "leaveReasonId")

    /**
     * This adapter is shared by attachmentRequired and archived, since both are nullable Boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "attachmentRequired")

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("LeaveType.LeaveReason").append(')')
        }

    override fun fromJson(reader: JsonReader): LeaveType.LeaveReason {
        var leaveReasonId: String? = null
        var description: String? = null
        var attachmentRequired: Boolean? = null
        var archived: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Missing keys leave their variable null, and a repeated key keeps the last value
            // read.
            when (reader.selectName(options)) {
                0 -> leaveReasonId = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> attachmentRequired = nullableBooleanAdapter.fromJson(reader)
                3 -> archived = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name (-1) and its value are both skipped so the next hasNext call
                    // sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeaveType.LeaveReason(
            leaveReasonId = leaveReasonId,
            description = description,
            attachmentRequired = attachmentRequired,
            archived = archived
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaveType.LeaveReason?) {
        // A null reason is rejected outright and is not written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output key order is fixed: id, description, attachmentRequired, archived.
        writer.beginObject()
        writer.name("leaveReasonId")
        nullableStringAdapter.toJson(writer, value_.leaveReasonId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("attachmentRequired")
        nullableBooleanAdapter.toJson(writer, value_.attachmentRequired)
        writer.name("archived")
        nullableBooleanAdapter.toJson(writer, value_.archived)
        writer.endObject()
    }
}
