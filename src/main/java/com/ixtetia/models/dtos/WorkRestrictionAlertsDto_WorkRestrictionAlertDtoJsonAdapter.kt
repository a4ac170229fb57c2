/*
 * Reads and writes one WorkRestrictionAlertDto as a flat JSON object with eleven keys, through
 * Moshi's streaming API. Two child adapters, one for nullable strings and one for nullable
 * doubles, are fetched once from the Moshi instance and shared by every field of their type.
 * fromJson fills eleven locals by matching keys against the options table and then builds the DTO;
 * toJson writes the fields back in the same key order. The enum-like fields stay raw strings here
 * and are checked only when the DTO's toModel runs.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WorkRestrictionAlertsDto_WorkRestrictionAlertDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkRestrictionAlertsDto.WorkRestrictionAlertDto>() {

    /**
     * The index of each key here is what selectName returns, so this order must match branches 0
     * to 10 in fromJson; for example, "policyLimit" is index 7 and lands in policyLimit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mode",
        "policyType",
        "thresholdType",
        "thresholdLevel",
        "scheduledHours",
        "actualHours",
        "thresholdLimit",
        "policyLimit",
        "restrictionName",
        "periodStart",
        "dateReached",
    )

    /**
     * This one instance serves all seven string fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "mode"
    )

    /**
     * javaObjectType requests the boxed java.lang.Double, whose Moshi adapter accepts JSON null;
     * the primitive double adapter would fail on null. This instance serves all four hour and
     * limit fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "scheduledHours"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(WorkRestrictionAlertsDto.WorkRestrictionAlertDto)"

    override fun fromJson(reader: JsonReader): WorkRestrictionAlertsDto.WorkRestrictionAlertDto {
        var mode: String? = null
        var policyType: String? = null
        var thresholdType: String? = null
        var thresholdLevel: String? = null
        var scheduledHours: Double? = null
        var actualHours: Double? = null
        var thresholdLimit: Double? = null
        var policyLimit: Double? = null
        var restrictionName: String? = null
        var periodStart: String? = null
        var dateReached: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its field null, and a duplicated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> mode = nullableStringAdapter.fromJson(reader)
                1 -> policyType = nullableStringAdapter.fromJson(reader)
                2 -> thresholdType = nullableStringAdapter.fromJson(reader)
                3 -> thresholdLevel = nullableStringAdapter.fromJson(reader)
                4 -> scheduledHours = nullableDoubleAdapter.fromJson(reader)
                5 -> actualHours = nullableDoubleAdapter.fromJson(reader)
                6 -> thresholdLimit = nullableDoubleAdapter.fromJson(reader)
                7 -> policyLimit = nullableDoubleAdapter.fromJson(reader)
                8 -> restrictionName = nullableStringAdapter.fromJson(reader)
                9 -> periodStart = nullableStringAdapter.fromJson(reader)
                10 -> dateReached = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // An unrecognised key is consumed together with its value, so the reader is
                    // left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        return WorkRestrictionAlertsDto.WorkRestrictionAlertDto(
            mode = mode,
            policyType = policyType,
            thresholdType = thresholdType,
            thresholdLevel = thresholdLevel,
            scheduledHours = scheduledHours,
            actualHours = actualHours,
            thresholdLimit = thresholdLimit,
            policyLimit = policyLimit,
            restrictionName = restrictionName,
            periodStart = periodStart,
            dateReached = dateReached,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        dto: WorkRestrictionAlertsDto.WorkRestrictionAlertDto?,
    ) {
        // Null input throws instead of writing null; wrap the adapter with nullSafe() to allow
        // null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        nullableStringAdapter.toJson(writer, dto.mode)
        writer.name("policyType")
        nullableStringAdapter.toJson(writer, dto.policyType)
        writer.name("thresholdType")
        nullableStringAdapter.toJson(writer, dto.thresholdType)
        writer.name("thresholdLevel")
        nullableStringAdapter.toJson(writer, dto.thresholdLevel)
        writer.name("scheduledHours")
        nullableDoubleAdapter.toJson(writer, dto.scheduledHours)
        writer.name("actualHours")
        nullableDoubleAdapter.toJson(writer, dto.actualHours)
        writer.name("thresholdLimit")
        nullableDoubleAdapter.toJson(writer, dto.thresholdLimit)
        writer.name("policyLimit")
        nullableDoubleAdapter.toJson(writer, dto.policyLimit)
        writer.name("restrictionName")
        nullableStringAdapter.toJson(writer, dto.restrictionName)
        writer.name("periodStart")
        nullableStringAdapter.toJson(writer, dto.periodStart)
        writer.name("dateReached")
        nullableStringAdapter.toJson(writer, dto.dateReached)
        writer.endObject()
    }
}
