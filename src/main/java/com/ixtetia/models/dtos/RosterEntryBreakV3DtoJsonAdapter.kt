/*
 * Converts RosterEntryBreakV3Dto to and from a JSON object through Moshi. The constructor looks up
 * delegates for the enum, nullable string and nullable double field types. fromJson collects
 * values in any key order and builds the DTO after the closing brace, and toJson writes all four
 * keys in a fixed order. Only timePeriodMode is required; the time strings and durationHours may
 * be absent or null.
 */
package com.ixtetia.models.dtos

import com.ixtetia.enums.TimePeriodMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RosterEntryBreakV3DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RosterEntryBreakV3Dto>() {
    /**
     * Each name's position is the index selectName returns in fromJson, so this order must match
     * the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "timePeriodMode",
            "startTimeOfDay",
            "endTimeOfDay",
            "durationHours",
        )

    private val timePeriodModeAdapter: JsonAdapter<TimePeriodMode> =
        moshi.adapter(
            TimePeriodMode::class.java,
            emptySet(),
            "timePeriodMode",
        )

    /**
     * startTimeOfDay and endTimeOfDay share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "startTimeOfDay",
        )

    /**
     * javaObjectType selects the boxed Double, so a JSON null can be read as null instead of
     * failing as a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "durationHours",
        )

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("RosterEntryBreakV3Dto")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RosterEntryBreakV3Dto {
        var timePeriodMode: TimePeriodMode? = null
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for timePeriodMode fails here; the missingProperty check
                // below covers only a key that never appeared.
                0 -> timePeriodMode =
                    timePeriodModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timePeriodMode",
                        "timePeriodMode",
                        reader,
                    )

                1 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)

                2 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)

                3 -> durationHours = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"timePeriodMode":…} alone gives a DTO with both times and the duration
        // null, and {"durationHours":1.5} throws missingProperty.
        return RosterEntryBreakV3Dto(
            timePeriodMode = timePeriodMode ?: throw Util.missingProperty(
                "timePeriodMode",
                "timePeriodMode",
                reader,
            ),
            startTimeOfDay = startTimeOfDay,
            endTimeOfDay = endTimeOfDay,
            durationHours = durationHours,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RosterEntryBreakV3Dto?,
    ) {
        // A null DTO is rejected; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("timePeriodMode")
        timePeriodModeAdapter.toJson(writer, value_.timePeriodMode)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableDoubleAdapter.toJson(writer, value_.durationHours)
        writer.endObject()
    }
}
