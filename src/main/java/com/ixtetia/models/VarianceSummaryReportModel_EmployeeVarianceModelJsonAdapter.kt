/*
 * Converts one employee's variance entry to and from JSON with Moshi: the employee profile, four
 * hour totals, a list of per-day summaries and the highest threshold level. fromJson collects each
 * key into a local and builds the model after the object closes, so keys may arrive in any order
 * and a repeated key keeps its last value. No property is required, so a missing key and an
 * explicit null both end up as null in the model. The nested profile, day entries and threshold
 * level are read and written through adapters taken from the same Moshi instance.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.WorkRestrictionAlertsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VarianceSummaryReportModel_EmployeeVarianceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VarianceSummaryReportModel.EmployeeVarianceModel>() {
    /**
     * Seven names sit at positions 0 to 6, and this order must match the when branches in
     * fromJson. toJson writes the same keys by their literal names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employee", "totalScheduledHours",
        "totalScheduledLeaveHours", "totalActualHours", "totalActualLeaveHours", "items",
        "highestThresholdLevel")

    private val nullableEmployeeProfileAdapter: JsonAdapter<EmployeeProfile?> =
        moshi.adapter(EmployeeProfile::class.java, emptySet(), "employee")

    /**
     * Uses the boxed Float class so the adapter can carry null. One instance serves all four
     * totals: scheduled and actual hours, and scheduled and actual leave.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "totalScheduledHours")

    /**
     * Here the items key holds day-level VarianceSummaryModel entries. In the report model, items
     * holds employee entries instead.
     */
    private val nullableListOfVarianceSummaryModelAdapter:
            JsonAdapter<List<VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel>?> =
                moshi.adapter(Types.newParameterizedType(List::class.java,
            VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel::class.java),
            emptySet(), "items")

    /**
     * Whatever adapter Moshi supplies for this threshold-level type decides which JSON values it
     * accepts.
     */
    private val nullableWorkRestrictionThresholdLevelAdapter:
            JsonAdapter<WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel?> =
                moshi.adapter(WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel::class.java,
            emptySet(), "highestThresholdLevel")

    @Suppress("DEPRECATION")
    override fun toString(): String {
        // Capacity 70 is 21 prefix characters, 48 for the nested type name and 1 for the closing
        // parenthesis.
        return buildString(70) {
            append("GeneratedJsonAdapter(").append("VarianceSummaryReportModel.EmployeeVarianceModel")
                .append(')') } }

    override fun fromJson(reader: JsonReader): VarianceSummaryReportModel.EmployeeVarianceModel {
        var employee: EmployeeProfile? = null
        var totalScheduledHours: Float? = null
        var totalScheduledLeaveHours: Float? = null
        var totalActualHours: Float? = null
        var totalActualLeaveHours: Float? = null
        var items: List<VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel>? = null
        var highestThresholdLevel: WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // an unknown key cannot shift the reader out of step.
                    reader.skipValue()
                }
                0 -> {
                    employee = nullableEmployeeProfileAdapter.fromJson(reader)
                }
                1 -> {
                    totalScheduledHours = nullableFloatAdapter.fromJson(reader)
                }
                2 -> {
                    totalScheduledLeaveHours = nullableFloatAdapter.fromJson(reader)
                }
                3 -> {
                    totalActualHours = nullableFloatAdapter.fromJson(reader)
                }
                4 -> {
                    totalActualLeaveHours = nullableFloatAdapter.fromJson(reader)
                }
                5 -> {
                    items = nullableListOfVarianceSummaryModelAdapter.fromJson(reader)
                }
                6 -> {
                    highestThresholdLevel =
                        nullableWorkRestrictionThresholdLevelAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return VarianceSummaryReportModel.EmployeeVarianceModel(
            employee = employee,
            totalScheduledHours = totalScheduledHours,
            totalScheduledLeaveHours = totalScheduledLeaveHours,
            totalActualHours = totalActualHours,
            totalActualLeaveHours = totalActualLeaveHours,
            items = items,
            highestThresholdLevel = highestThresholdLevel
        )
    }

    /**
     * Writes all seven keys in the same order as the options list. Null values are emitted or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VarianceSummaryReportModel.EmployeeVarianceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employee")
        nullableEmployeeProfileAdapter.toJson(writer, value_.employee)
        writer.name("totalScheduledHours")
        nullableFloatAdapter.toJson(writer, value_.totalScheduledHours)
        writer.name("totalScheduledLeaveHours")
        nullableFloatAdapter.toJson(writer, value_.totalScheduledLeaveHours)
        writer.name("totalActualHours")
        nullableFloatAdapter.toJson(writer, value_.totalActualHours)
        writer.name("totalActualLeaveHours")
        nullableFloatAdapter.toJson(writer, value_.totalActualLeaveHours)
        writer.name("items")
        nullableListOfVarianceSummaryModelAdapter.toJson(writer, value_.items)
        writer.name("highestThresholdLevel")
        nullableWorkRestrictionThresholdLevelAdapter.toJson(writer, value_.highestThresholdLevel)
        writer.endObject()
    }
}
