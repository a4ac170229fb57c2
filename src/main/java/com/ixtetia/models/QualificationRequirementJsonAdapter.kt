/*
 * Converts QualificationRequirement to and from JSON by hand with Moshi's streaming reader and
 * writer. Two delegate adapters are built once from the Moshi instance and reused across all six
 * fields. One serves the three IdentityDto fields and the other the three String fields. Reading
 * matches each key against a prebuilt option list and gathers values in locals before building the
 * object. Writing emits the six keys in one fixed order.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.IdentityDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QualificationRequirementJsonAdapter(moshi: Moshi) : JsonAdapter<QualificationRequirement>() {
    /**
     * selectName returns each name's position in this list, so the indexes 0 to 5 in fromJson
     * depend on this order, and reordering it would swap fields.
     */
    private val options: Options = Options.of(
        "qualification", "project", "role", "employeeQualificationId", "expiryDate", "status"
    )
    /**
     * Shared by qualification, project and role; the field name given here is only the first field
     * that uses it.
     */
    private val nullableIdentityDtoAdapter: JsonAdapter<IdentityDto?> = moshi.adapter(IdentityDto::class.java, emptySet(), "qualification")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "employeeQualificationId")

    override fun fromJson(reader: JsonReader): QualificationRequirement {
        var qualification: IdentityDto? = null; var project: IdentityDto? = null; var role: IdentityDto? = null
        var employeeQualificationId: String? = null; var expiryDate: String? = null; var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1, and because selectName did not consume it, both the
            // name and its value are skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                0 -> qualification = nullableIdentityDtoAdapter.fromJson(reader)
                1 -> project = nullableIdentityDtoAdapter.fromJson(reader)
                2 -> role = nullableIdentityDtoAdapter.fromJson(reader)
                3 -> employeeQualificationId = nullableStringAdapter.fromJson(reader)
                4 -> expiryDate = nullableStringAdapter.fromJson(reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its field null, and a key repeated in one object
        // keeps the last value read.
        return QualificationRequirement(qualification, project, role, employeeQualificationId, expiryDate, status)
    }

    override fun toJson(writer: JsonWriter, value: QualificationRequirement?) {
        // This adapter only writes non-null values; a caller that may pass null must wrap it with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("qualification"); nullableIdentityDtoAdapter.toJson(writer, value.qualification)
        writer.name("project"); nullableIdentityDtoAdapter.toJson(writer, value.project)
        writer.name("role"); nullableIdentityDtoAdapter.toJson(writer, value.role)
        writer.name("employeeQualificationId"); nullableStringAdapter.toJson(writer, value.employeeQualificationId)
        writer.name("expiryDate"); nullableStringAdapter.toJson(writer, value.expiryDate)
        writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * The 46 passed to buildString is the initial capacity and equals the length of the appended
     * text.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(QualificationRequirement)") }
}
