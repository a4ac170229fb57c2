/*
 * Converts RosterEntryBreakDto, the element type of RosterApprovalDto's breaks list, to and from a
 * JSON object with Moshi, treating all five properties as optional. fromJson walks the object key
 * by key, maps each name through the options table to a property, and builds the DTO once the
 * object closes; toJson writes the five keys back in the same order. Two shared adapters, created
 * once per instance, cover the value types.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class RosterApprovalDto_RosterEntryBreakDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RosterApprovalDto.RosterEntryBreakDto>() {

    /**
     * Position in this table is the index matched by fromJson's when branches, so the two must
     * change together.
     */
    private val options = JsonReader.Options.of(
        "rosterEventBreakId",
        "startTimeOfDay",
        "endTimeOfDay",
        "durationHours",
        "description"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "rosterEventBreakId")
    /**
     * The boxed Float class lets a JSON null decode to null instead of a primitive zero.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "durationHours")

    override fun toString(): String = "GeneratedJsonAdapter(RosterApprovalDto.RosterEntryBreakDto)"

    /**
     * Missing keys and JSON nulls both leave a property null, and a repeated key keeps its last
     * value; {"durationHours":0.5,"paid":true} gives durationHours 0.5, skips paid, and leaves the
     * other four fields null.
     */
    override fun fromJson(reader: JsonReader): RosterApprovalDto.RosterEntryBreakDto {
        var rosterEventBreakId: String? = null
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rosterEventBreakId = nullableStringAdapter.fromJson(reader)
                1 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                2 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                3 -> durationHours = nullableFloatAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped before the next key is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's parameter order; the String
        // parameters would accept a swap without any compile error.
        return RosterApprovalDto.RosterEntryBreakDto(
            rosterEventBreakId,
            startTimeOfDay,
            endTimeOfDay,
            durationHours,
            description
        )
    }

    /**
     * Keys are written even for null values; Moshi's writer drops those unless serializeNulls is
     * on.
     */
    override fun toJson(writer: JsonWriter, value_: RosterApprovalDto.RosterEntryBreakDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rosterEventBreakId")
        nullableStringAdapter.toJson(writer, value_.rosterEventBreakId)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableFloatAdapter.toJson(writer, value_.durationHours)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
