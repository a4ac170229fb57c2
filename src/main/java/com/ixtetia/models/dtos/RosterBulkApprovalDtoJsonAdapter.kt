/*
 * Converts RosterBulkApprovalDto to and from a JSON object through Moshi. The constructor looks up
 * one delegate adapter per field type, and fromJson and toJson pass each of the four keys through
 * those delegates. Reading stores values in local nullables and builds the DTO only after the
 * closing brace, so keys may arrive in any order. Only status is required; the two id lists and
 * rejectionReason may be absent or null.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RosterBulkApprovalDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RosterBulkApprovalDto>() {
    /**
     * Positions in this list are the indices that selectName returns in fromJson (0
     * rosteredTimesheetIds to 3 rejectionReason), so reordering these names would assign values to
     * the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rosteredTimesheetIds",
            "rosterEntryIds",
            "status",
            "rejectionReason",
        )

    /**
     * Both id list fields share this one adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "rosteredTimesheetIds",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "rejectionReason",
        )

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("RosterBulkApprovalDto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RosterBulkApprovalDto {
        var rosteredTimesheetIds: List<String>? = null
        var rosterEntryIds: List<String>? = null
        var status: String? = null
        var rejectionReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1, and its name and value are skipped, so unknown keys
            // are ignored instead of failing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> rosteredTimesheetIds = nullableListOfStringAdapter.fromJson(reader)

                1 -> rosterEntryIds = nullableListOfStringAdapter.fromJson(reader)

                // An explicit JSON null for status fails here with unexpectedNull, while an absent
                // status key fails later with missingProperty.
                2 -> status =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )

                3 -> rejectionReason = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"status":"x"} yields a DTO whose lists and rejectionReason are null, and
        // {"rosterEntryIds":[]} throws because status never appeared.
        return RosterBulkApprovalDto(
            rosteredTimesheetIds = rosteredTimesheetIds,
            rosterEntryIds = rosterEntryIds,
            status = status ?: throw Util.missingProperty(
                "status",
                "status",
                reader,
            ),
            rejectionReason = rejectionReason,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RosterBulkApprovalDto?,
    ) {
        // A null DTO is rejected rather than written as JSON null; nullSafe() on this adapter is
        // needed for that.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Field names are written in a fixed order, and null optional values go through the
        // nullable delegates.
        writer.beginObject()
        writer.name("rosteredTimesheetIds")
        nullableListOfStringAdapter.toJson(writer, value_.rosteredTimesheetIds)
        writer.name("rosterEntryIds")
        nullableListOfStringAdapter.toJson(writer, value_.rosterEntryIds)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.endObject()
    }
}
