/*
 * Reads and writes QualificationComplianceFilterDto as JSON through Moshi. fromJson collects the
 * five fields into nullable locals in whatever key order they arrive and skips unknown keys. Only
 * after endObject does it check that the two required fields were seen. toJson writes all five
 * keys in a fixed order. The three list fields share one nullable adapter, while the string and
 * boolean fields reject a JSON null.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QualificationComplianceFilterDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QualificationComplianceFilterDto>() {
    /**
     * Positions 0 to 4 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "projects",
            "roles",
            "qualifications",
            "asOfDate",
            "includeTerminated",
        )

    /**
     * This one adapter serves projects, roles and qualifications, although only projects is named
     * in the lookup.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "projects",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "asOfDate",
        )

    /**
     * The adapter is requested for the primitive boolean type, which matches the non-null
     * includeTerminated field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "includeTerminated",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(QualificationComplianceFilterDto)"

    override fun fromJson(reader: JsonReader): QualificationComplianceFilterDto {
        var projects: List<String>? = null
        var roles: List<String>? = null
        var qualifications: List<String>? = null
        var asOfDate: String? = null
        var includeTerminated: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the list fields, an explicit JSON null and a missing key both leave null.
                // For example, {"asOfDate":"x","includeTerminated":false} yields all three lists
                // as null.
                0 -> projects = nullableListOfStringAdapter.fromJson(reader)
                1 -> roles = nullableListOfStringAdapter.fromJson(reader)
                2 -> qualifications = nullableListOfStringAdapter.fromJson(reader)
                // An explicit null for asOfDate or includeTerminated throws here, before the rest
                // of the object is read.
                3 -> asOfDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("asOfDate", "asOfDate", reader)

                4 -> includeTerminated = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("includeTerminated", "includeTerminated", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field that is still null here was absent from the input, so missingProperty
        // is thrown instead.
        return QualificationComplianceFilterDto(
            projects = projects,
            roles = roles,
            qualifications = qualifications,
            asOfDate = asOfDate ?: throw Util.missingProperty("asOfDate", "asOfDate", reader),
            includeTerminated = includeTerminated
                ?: throw Util.missingProperty("includeTerminated", "includeTerminated", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: QualificationComplianceFilterDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // This code passes a null list on as null and does not drop the key itself; the writer's
        // settings decide how it appears.
        writer.name("projects")
        nullableListOfStringAdapter.toJson(writer, value_.projects)
        writer.name("roles")
        nullableListOfStringAdapter.toJson(writer, value_.roles)
        writer.name("qualifications")
        nullableListOfStringAdapter.toJson(writer, value_.qualifications)
        writer.name("asOfDate")
        stringAdapter.toJson(writer, value_.asOfDate)
        writer.name("includeTerminated")
        booleanAdapter.toJson(writer, value_.includeTerminated)
        writer.endObject()
    }
}
