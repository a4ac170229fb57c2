/*
 * Reads and writes DailyDigestDto as a flat JSON object of seven integer counts, using one shared
 * boxed-Int adapter for all of them. fromJson matches keys through the Options table, so key order
 * in the input does not matter, and toJson writes the keys in that table's order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailyDigestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DailyDigestDto>() {
    /**
     * Each name's index selects its branch in fromJson, so new keys go at the end with a matching
     * branch, and reordering would send counts to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "individualWorkRestrictionsCount",
        "teamWorkRestrictionsCount",
        "timesheetApprovalCount",
        "leaveApprovalCount",
        "individualComplianceRequirementCount",
        "teamComplianceRequirementCount",
        "draftTimesheetsCount"
    )

    /**
     * One adapter serves all seven fields, and the field name passed lets Moshi name the field in
     * its error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "individualWorkRestrictionsCount")

    override fun toString(): String = "GeneratedJsonAdapter(DailyDigestDto)"

    /**
     * For {"leaveApprovalCount":3,"draftTimesheetsCount":null,"other":"x"} the result has
     * leaveApprovalCount 3 and every other count null, with other skipped; an empty object yields
     * a DTO of seven nulls, and a JSON null in place of the object fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): DailyDigestDto? {
        reader.beginObject()
        var individualWorkRestrictionsCount: Int? = null
        var teamWorkRestrictionsCount: Int? = null
        var timesheetApprovalCount: Int? = null
        var leaveApprovalCount: Int? = null
        var individualComplianceRequirementCount: Int? = null
        var teamComplianceRequirementCount: Int? = null
        var draftTimesheetsCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread when it returns -1, so the name is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> individualWorkRestrictionsCount = nullableIntAdapter.fromJson(reader)
                1 -> teamWorkRestrictionsCount = nullableIntAdapter.fromJson(reader)
                2 -> timesheetApprovalCount = nullableIntAdapter.fromJson(reader)
                3 -> leaveApprovalCount = nullableIntAdapter.fromJson(reader)
                4 -> individualComplianceRequirementCount = nullableIntAdapter.fromJson(reader)
                5 -> teamComplianceRequirementCount = nullableIntAdapter.fromJson(reader)
                6 -> draftTimesheetsCount = nullableIntAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return DailyDigestDto(
            individualWorkRestrictionsCount,
            teamWorkRestrictionsCount,
            timesheetApprovalCount,
            leaveApprovalCount,
            individualComplianceRequirementCount,
            teamComplianceRequirementCount,
            draftTimesheetsCount
        )
    }

    /**
     * A null DTO is rejected here rather than written as JSON null, and wrapping with nullSafe
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, dto: DailyDigestDto?) {
        if (dto == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("individualWorkRestrictionsCount")
        nullableIntAdapter.toJson(writer, dto.individualWorkRestrictionsCount)

        writer.name("teamWorkRestrictionsCount")
        nullableIntAdapter.toJson(writer, dto.teamWorkRestrictionsCount)

        writer.name("timesheetApprovalCount")
        nullableIntAdapter.toJson(writer, dto.timesheetApprovalCount)

        writer.name("leaveApprovalCount")
        nullableIntAdapter.toJson(writer, dto.leaveApprovalCount)

        writer.name("individualComplianceRequirementCount")
        nullableIntAdapter.toJson(writer, dto.individualComplianceRequirementCount)

        writer.name("teamComplianceRequirementCount")
        nullableIntAdapter.toJson(writer, dto.teamComplianceRequirementCount)

        writer.name("draftTimesheetsCount")
        nullableIntAdapter.toJson(writer, dto.draftTimesheetsCount)
        writer.endObject()
    }
}
