/*
 * Converts TeamDashboardCostingModel to and from a flat JSON object of twelve nullable strings,
 * paired as id and name for project, work order, role, location, department and shift type.
 * fromJson reads the names in any order into locals and builds the model once the object closes.
 * toJson writes all twelve back in the order of the options list. One String delegate, obtained
 * from Moshi in the constructor, serves every property.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DailyDashboardEmployeeDto_TeamDashboardCostingModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyDashboardEmployeeDto.TeamDashboardCostingModel>() {

    /**
     * Each index here selects the matching when branch in fromJson, so "roleId" at index 4 fills
     * roleId and "shiftTypeName" at index 11 fills shiftTypeName. Inserting a name shifts every
     * later branch, so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "projectId", "projectName",
        "projectWorkOrderId", "projectWorkOrderName", "roleId", "roleName",
        "locationId", "locationName", "departmentId", "departmentName",
        "shiftTypeId", "shiftTypeName"
    )

    /**
     * Shared by all twelve properties. The "projectId" label names only the first and does not
     * limit where the delegate is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "projectId")

    override fun toString(): String =
        "GeneratedJsonAdapter(DailyDashboardEmployeeDto.TeamDashboardCostingModel)"

    /**
     * Missing keys stay null and repeated keys keep their last value, so {} yields a model with
     * all twelve fields null.
     */
    override fun fromJson(reader: JsonReader): DailyDashboardEmployeeDto.TeamDashboardCostingModel {
        reader.beginObject()
        var projectId: String? = null
        var projectName: String? = null
        var projectWorkOrderId: String? = null
        var projectWorkOrderName: String? = null
        var roleId: String? = null
        var roleName: String? = null
        var locationId: String? = null
        var locationName: String? = null
        var departmentId: String? = null
        var departmentName: String? = null
        var shiftTypeId: String? = null
        var shiftTypeName: String? = null
        while (reader.hasNext()) {
            // A name that is not in options yields -1 and is skipped together with its value, so
            // an extra field such as "costCenter" does not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> projectId = nullableStringAdapter.fromJson(reader)
                1 -> projectName = nullableStringAdapter.fromJson(reader)
                2 -> projectWorkOrderId = nullableStringAdapter.fromJson(reader)
                3 -> projectWorkOrderName = nullableStringAdapter.fromJson(reader)
                4 -> roleId = nullableStringAdapter.fromJson(reader)
                5 -> roleName = nullableStringAdapter.fromJson(reader)
                6 -> locationId = nullableStringAdapter.fromJson(reader)
                7 -> locationName = nullableStringAdapter.fromJson(reader)
                8 -> departmentId = nullableStringAdapter.fromJson(reader)
                9 -> departmentName = nullableStringAdapter.fromJson(reader)
                10 -> shiftTypeId = nullableStringAdapter.fromJson(reader)
                11 -> shiftTypeName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments tie each local to its parameter, so the constructor's parameter order
        // does not matter here.
        return DailyDashboardEmployeeDto.TeamDashboardCostingModel(
            projectId = projectId,
            projectName = projectName,
            projectWorkOrderId = projectWorkOrderId,
            projectWorkOrderName = projectWorkOrderName,
            roleId = roleId,
            roleName = roleName,
            locationId = locationId,
            locationName = locationName,
            departmentId = departmentId,
            departmentName = departmentName,
            shiftTypeId = shiftTypeId,
            shiftTypeName = shiftTypeName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        model: DailyDashboardEmployeeDto.TeamDashboardCostingModel?
    ) {
        // A null model throws instead of writing JSON null. Null fields inside the model still go
        // to the String delegate, and their names appear only when the writer serializes nulls.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("projectId")
            nullableStringAdapter.toJson(writer, model.projectId)
            writer.name("projectName")
            nullableStringAdapter.toJson(writer, model.projectName)
            writer.name("projectWorkOrderId")
            nullableStringAdapter.toJson(writer, model.projectWorkOrderId)
            writer.name("projectWorkOrderName")
            nullableStringAdapter.toJson(writer, model.projectWorkOrderName)
            writer.name("roleId")
            nullableStringAdapter.toJson(writer, model.roleId)
            writer.name("roleName")
            nullableStringAdapter.toJson(writer, model.roleName)
            writer.name("locationId")
            nullableStringAdapter.toJson(writer, model.locationId)
            writer.name("locationName")
            nullableStringAdapter.toJson(writer, model.locationName)
            writer.name("departmentId")
            nullableStringAdapter.toJson(writer, model.departmentId)
            writer.name("departmentName")
            nullableStringAdapter.toJson(writer, model.departmentName)
            writer.name("shiftTypeId")
            nullableStringAdapter.toJson(writer, model.shiftTypeId)
            writer.name("shiftTypeName")
            nullableStringAdapter.toJson(writer, model.shiftTypeName)
            writer.endObject()
        }
    }
}
