/*
 * Converts EmployeeQualificationCompliance to and from JSON by handing each of its two fields to
 * an adapter that Moshi resolves once, at construction. The employee object goes to the adapter
 * Moshi supplies for EmployeeProfile. The requirements array goes to a list adapter that decodes
 * each element as a QualificationRequirement. Unknown names are skipped, missing ones stay null,
 * and toJson writes both names in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmployeeQualificationComplianceJsonAdapter(moshi: Moshi) :
        JsonAdapter<EmployeeQualificationCompliance>() {

    private val options: JsonReader.Options = JsonReader.Options.of("employee", "qualificationRequirements")

    private val nullableEmployeeProfileAdapter: JsonAdapter<EmployeeProfile?> =
            moshi.adapter(EmployeeProfile::class.java, emptySet(), "employee")

    /**
     * Types.newParameterizedType builds the List<QualificationRequirement> type; List::class.java
     * alone would carry no element type.
     */
    private val nullableListOfQualificationRequirementAdapter: JsonAdapter<List<QualificationRequirement>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    QualificationRequirement::class.java), emptySet(), "qualificationRequirements")

    override fun fromJson(reader: JsonReader): EmployeeQualificationCompliance {
        reader.beginObject()
        var employee: EmployeeProfile? = null
        var qualificationRequirements: List<QualificationRequirement>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> employee = nullableEmployeeProfileAdapter.fromJson(reader)
                // A later duplicate key replaces the earlier decoded list.
                1 -> qualificationRequirements = nullableListOfQualificationRequirementAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return EmployeeQualificationCompliance(employee, qualificationRequirements)
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeQualificationCompliance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are handed to the nullable adapters as they are, rather than being skipped
        // here.
        writer.beginObject()
        writer.name("employee")
        nullableEmployeeProfileAdapter.toJson(writer, value_.employee)
        writer.name("qualificationRequirements")
        nullableListOfQualificationRequirementAdapter.toJson(writer, value_.qualificationRequirements)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EmployeeQualificationCompliance)"
    }
}
