/*
 * Converts RosterApprovalStatusDto to and from JSON with Moshi, requiring rosterEntryId and status
 * to be present and non-null while responseReason may be absent or null. fromJson reads keys
 * through the options table, fails as soon as a required key carries a JSON null, and checks for
 * absent required keys only after the whole object has been read.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class RosterApprovalStatusDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RosterApprovalStatusDto>() {

    private val options = JsonReader.Options.of(
        "rosterEntryId",
        "status",
        "responseReason"
    )

    /**
     * Adapter for the two required keys; it can still return null on a JSON null, which the
     * branches in fromJson turn into an error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "rosterEntryId")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "responseReason")

    override fun toString(): String = "GeneratedJsonAdapter(RosterApprovalStatusDto)"

    override fun fromJson(reader: JsonReader): RosterApprovalStatusDto {
        var rosterEntryId: String? = null
        var status: String? = null
        var responseReason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding a JSON null, for example {"rosterEntryId":null}, throws
                // here with the key's name instead of waiting for the final check.
                0 -> rosterEntryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rosterEntryId", "rosterEntryId", reader)
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> responseReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared, so missingProperty reports it;
        // {"status":"Approved"} fails on rosterEntryId.
        return RosterApprovalStatusDto(
            rosterEntryId ?: throw Util.missingProperty("rosterEntryId", "rosterEntryId", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            responseReason
        )
    }

    override fun toJson(writer: JsonWriter, value_: RosterApprovalStatusDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rosterEntryId")
        stringAdapter.toJson(writer, value_.rosterEntryId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("responseReason")
        nullableStringAdapter.toJson(writer, value_.responseReason)
        writer.endObject()
    }
}
