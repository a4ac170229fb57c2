/*
 * Converts one day's variance entry to and from JSON with Moshi: a date string, scheduled and
 * actual hours and leave, notes for each side and a public-holiday flag. All eight properties are
 * optional and nullable, so fromJson never fails for a missing key, and unknown keys are skipped.
 * toJson writes every key in a fixed order, each through one of three shared adapters for strings,
 * floats or booleans.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VarianceSummaryReportModel_EmployeeVarianceModel_VarianceSummaryModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel>() {
    /**
     * Positions 0 to 7 are what selectName returns. For example, actualNotes at position 6 lands
     * in the branch that assigns actualNotes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "scheduledHours",
        "scheduledLeave", "actualHours", "actualLeave", "scheduledNotes", "actualNotes",
        "isPublicHoliday")

    /**
     * Shared by date, scheduledNotes and actualNotes. The date is kept as the raw JSON string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * Uses the boxed Float so null is allowed, and is shared by scheduledHours, scheduledLeave,
     * actualHours and actualLeave. Values hold only float precision.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "scheduledHours")

    /**
     * Uses the boxed Boolean, so isPublicHoliday can be true, false or null. Null is not turned
     * into false here.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPublicHoliday")

    @Suppress("DEPRECATION")
    override fun toString(): String {
        // Capacity 91 is 21 prefix characters, 69 for the nested type name and 1 for the closing
        // parenthesis.
        return buildString(91) {
            append("GeneratedJsonAdapter(").append("VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel").append(')') }
    }

    override fun fromJson(reader: JsonReader): VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel {
        var date: String? = null
        var scheduledHours: Float? = null
        var scheduledLeave: Float? = null
        var actualHours: Float? = null
        var actualLeave: Float? = null
        var scheduledNotes: String? = null
        var actualNotes: String? = null
        var isPublicHoliday: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present twice keeps its last value, because each branch overwrites its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    scheduledHours = nullableFloatAdapter.fromJson(reader)
                }
                2 -> {
                    scheduledLeave = nullableFloatAdapter.fromJson(reader)
                }
                3 -> {
                    actualHours = nullableFloatAdapter.fromJson(reader)
                }
                4 -> {
                    actualLeave = nullableFloatAdapter.fromJson(reader)
                }
                5 -> {
                    scheduledNotes = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    actualNotes = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    isPublicHoliday = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel(
            date = date,
            scheduledHours = scheduledHours,
            scheduledLeave = scheduledLeave,
            actualHours = actualHours,
            actualLeave = actualLeave,
            scheduledNotes = scheduledNotes,
            actualNotes = actualNotes,
            isPublicHoliday = isPublicHoliday
        )
    }

    /**
     * Every property goes through its adapter, nulls included. Null values appear in the output
     * only when the writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("scheduledHours")
        nullableFloatAdapter.toJson(writer, value_.scheduledHours)
        writer.name("scheduledLeave")
        nullableFloatAdapter.toJson(writer, value_.scheduledLeave)
        writer.name("actualHours")
        nullableFloatAdapter.toJson(writer, value_.actualHours)
        writer.name("actualLeave")
        nullableFloatAdapter.toJson(writer, value_.actualLeave)
        writer.name("scheduledNotes")
        nullableStringAdapter.toJson(writer, value_.scheduledNotes)
        writer.name("actualNotes")
        nullableStringAdapter.toJson(writer, value_.actualNotes)
        writer.name("isPublicHoliday")
        nullableBooleanAdapter.toJson(writer, value_.isPublicHoliday)
        writer.endObject()
    }
}
