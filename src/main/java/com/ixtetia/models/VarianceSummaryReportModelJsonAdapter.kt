/*
 * Converts VarianceSummaryReportModel to and from JSON with Moshi: two date strings, two lists of
 * filter strings and a list of per-employee entries. Every property is optional, so a missing or
 * null key leaves that property null and nothing is rejected for being absent. Elements of items
 * go through whatever adapter the Moshi instance supplies for EmployeeVarianceModel.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VarianceSummaryReportModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VarianceSummaryReportModel>() {
    /**
     * selectName returns the position in this list, from 0 for fromDate up to 4 for items, and
     * these positions match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fromDate", "toDate",
        "projectFilters", "roleFilters", "items")

    /**
     * One nullable string adapter serves both fromDate and toDate. The dates stay as raw strings
     * and are not parsed here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fromDate")

    /**
     * Built from a parameterized List<String> type, because a plain List class would lose the
     * element type. It is shared by projectFilters and roleFilters.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "projectFilters")

    private val nullableListOfEmployeeVarianceModelAdapter:
            JsonAdapter<List<VarianceSummaryReportModel.EmployeeVarianceModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            VarianceSummaryReportModel.EmployeeVarianceModel::class.java), emptySet(), "items")

    @Suppress("DEPRECATION")
    override fun toString(): String {
        // Capacity 48 is 21 prefix characters, 26 for the type name and 1 for the closing
        // parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("VarianceSummaryReportModel").append(')') } }

    override fun fromJson(reader: JsonReader): VarianceSummaryReportModel {
        var fromDate: String? = null
        var toDate: String? = null
        var projectFilters: List<String>? = null
        var roleFilters: List<String>? = null
        var items: List<VarianceSummaryReportModel.EmployeeVarianceModel>? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // unknown keys never disturb the loop.
                    reader.skipValue()
                }
                0 -> {
                    fromDate = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    toDate = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    projectFilters = nullableListOfStringAdapter.fromJson(reader)
                }
                3 -> {
                    roleFilters = nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    items = nullableListOfEmployeeVarianceModelAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return VarianceSummaryReportModel(
            fromDate = fromDate,
            toDate = toDate,
            projectFilters = projectFilters,
            roleFilters = roleFilters,
            items = items
        )
    }

    /**
     * Writes the five keys in the same order as the options list. Null properties appear in the
     * output or are dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VarianceSummaryReportModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fromDate")
        nullableStringAdapter.toJson(writer, value_.fromDate)
        writer.name("toDate")
        nullableStringAdapter.toJson(writer, value_.toDate)
        writer.name("projectFilters")
        nullableListOfStringAdapter.toJson(writer, value_.projectFilters)
        writer.name("roleFilters")
        nullableListOfStringAdapter.toJson(writer, value_.roleFilters)
        writer.name("items")
        nullableListOfEmployeeVarianceModelAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
