/*
 * Converts between a JSON object and TimesheetBulkApprovalDto using Moshi. fromJson walks the
 * object's keys and matches each one against options by position. It decodes each value with one
 * of three delegate adapters and builds the DTO once the whole object has been consumed. toJson
 * writes the same three keys in a fixed order. The adapter keeps no mutable state, so one instance
 * can serve repeated calls.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimesheetBulkApprovalDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimesheetBulkApprovalDto>() {
    /**
     * The order of these names sets the index that selectName returns in fromJson, so entries 0, 1
     * and 2 must stay matched to the when branches there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "timesheetApprovalIds",
            "status",
            "rejectionReason",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "timesheetApprovalIds",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * This adapter is resolved from the same String type as stringAdapter but is typed nullable,
     * so a JSON null reaches the caller as null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "rejectionReason",
        )

    override fun toString(): String = "GeneratedJsonAdapter(TimesheetBulkApprovalDto)"

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value. Required values are
     * checked twice: an explicit JSON null throws unexpectedNull while the object is being read,
     * and a key that never appeared throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): TimesheetBulkApprovalDto {
        var timesheetApprovalIds: List<String>? = null
        var status: String? = null
        var rejectionReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                0 ->
                    timesheetApprovalIds =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "timesheetApprovalIds",
                                "timesheetApprovalIds",
                                reader,
                            )

                1 ->
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)

                // An absent key and an explicit null both leave rejectionReason null, so the two
                // cases cannot be told apart after parsing.
                2 -> rejectionReason = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return TimesheetBulkApprovalDto(
            timesheetApprovalIds =
                timesheetApprovalIds
                    ?: throw Util.missingProperty(
                        "timesheetApprovalIds",
                        "timesheetApprovalIds",
                        reader,
                    ),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            rejectionReason = rejectionReason,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TimesheetBulkApprovalDto?,
    ) {
        // A null value has no object form here, so callers that need to write null must wrap this
        // adapter rather than pass null in.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timesheetApprovalIds")
        listOfStringAdapter.toJson(writer, value.timesheetApprovalIds)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        // Whether a null rejectionReason is written as null or its key is dropped depends on the
        // writer's serializeNulls setting.
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value.rejectionReason)

        writer.endObject()
    }
}
