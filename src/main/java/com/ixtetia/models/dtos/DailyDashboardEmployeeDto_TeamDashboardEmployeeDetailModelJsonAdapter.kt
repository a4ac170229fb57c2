/*
 * Converts TeamDashboardEmployeeDetailModel, the type of DailyDashboardEmployeeDto's employee
 * property, to and from a JSON object of five nullable strings, using a single String delegate.
 * fromJson accepts the names in any order and skips unknown ones. toJson writes all five in the
 * order of the options list.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DailyDashboardEmployeeDto_TeamDashboardEmployeeDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel>() {

    /**
     * Each position equals the branch number in fromJson, so "profilePictureUri" is 3 and fills
     * profilePictureUri.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "employeeId", "employeeNumber", "employeeFullName", "profilePictureUri",
        "orgCode"
    )

    /**
     * One delegate for all five fields. The label only names a property for diagnostics.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "employeeId")

    override fun toString(): String =
        "GeneratedJsonAdapter(DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel)"

    /**
     * Absent names leave null, and repeated names keep the last value read, so
     * {"orgCode":"A","orgCode":"B"} yields orgCode "B" with the other four null.
     */
    override fun fromJson(reader: JsonReader): DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel {
        reader.beginObject()
        var employeeId: String? = null
        var employeeNumber: String? = null
        var employeeFullName: String? = null
        var profilePictureUri: String? = null
        var orgCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> employeeId = nullableStringAdapter.fromJson(reader)
                1 -> employeeNumber = nullableStringAdapter.fromJson(reader)
                2 -> employeeFullName = nullableStringAdapter.fromJson(reader)
                3 -> profilePictureUri = nullableStringAdapter.fromJson(reader)
                4 -> orgCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel(
            employeeId = employeeId,
            employeeNumber = employeeNumber,
            employeeFullName = employeeFullName,
            profilePictureUri = profilePictureUri,
            orgCode = orgCode
        )
    }

    override fun toJson(
        writer: JsonWriter,
        model: DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel?
    ) {
        // Rejects a null model with an exception. Null fields are handed to the String delegate,
        // and whether their names appear depends on the writer's serializeNulls setting.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("employeeId")
            nullableStringAdapter.toJson(writer, model.employeeId)
            writer.name("employeeNumber")
            nullableStringAdapter.toJson(writer, model.employeeNumber)
            writer.name("employeeFullName")
            nullableStringAdapter.toJson(writer, model.employeeFullName)
            writer.name("profilePictureUri")
            nullableStringAdapter.toJson(writer, model.profilePictureUri)
            writer.name("orgCode")
            nullableStringAdapter.toJson(writer, model.orgCode)
            writer.endObject()
        }
    }
}
