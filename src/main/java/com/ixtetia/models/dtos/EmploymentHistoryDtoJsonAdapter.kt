package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmploymentHistoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EmploymentHistoryDto>() {

    /**
     * There are thirteen names, indexes 0 to 12, which must stay aligned with the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employmentRecordId", "hasTermination",
        "hireComments", "hireDate", "hireReasonId", "hireReasonName", "terminationComments", "terminationDate",
        "terminationReasonId", "terminationReasonName", "terminationTypeId", "terminationTypeName", "payCalendarId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "employmentRecordId")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null maps to null instead of failing as
     * a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "hasTermination")

    /**
     * 21 prefix characters, 20 for the type name and 1 parenthesis give 42.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EmploymentHistoryDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EmploymentHistoryDto {
        var employmentRecordId: String? = null
        var hasTermination: Boolean? = null
        var hireComments: String? = null
        var hireDate: String? = null
        var hireReasonId: String? = null
        var hireReasonName: String? = null
        var terminationComments: String? = null
        var terminationDate: String? = null
        var terminationReasonId: String? = null
        var terminationReasonName: String? = null
        var terminationTypeId: String? = null
        var terminationTypeName: String? = null
        var payCalendarId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Every field is optional: absent keys stay null, and when a key repeats, its last
            // value overwrites earlier ones.
            when (reader.selectName(options)) {
                0 -> employmentRecordId = nullableStringAdapter.fromJson(reader)
                1 -> hasTermination = nullableBooleanAdapter.fromJson(reader)
                2 -> hireComments = nullableStringAdapter.fromJson(reader)
                3 -> hireDate = nullableStringAdapter.fromJson(reader)
                4 -> hireReasonId = nullableStringAdapter.fromJson(reader)
                5 -> hireReasonName = nullableStringAdapter.fromJson(reader)
                6 -> terminationComments = nullableStringAdapter.fromJson(reader)
                7 -> terminationDate = nullableStringAdapter.fromJson(reader)
                8 -> terminationReasonId = nullableStringAdapter.fromJson(reader)
                9 -> terminationReasonName = nullableStringAdapter.fromJson(reader)
                10 -> terminationTypeId = nullableStringAdapter.fromJson(reader)
                11 -> terminationTypeName = nullableStringAdapter.fromJson(reader)
                12 -> payCalendarId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is checked for presence, so an empty object produces an instance with all
        // thirteen fields null.
        return EmploymentHistoryDto(
            employmentRecordId = employmentRecordId,
            hasTermination = hasTermination,
            hireComments = hireComments,
            hireDate = hireDate,
            hireReasonId = hireReasonId,
            hireReasonName = hireReasonName,
            terminationComments = terminationComments,
            terminationDate = terminationDate,
            terminationReasonId = terminationReasonId,
            terminationReasonName = terminationReasonName,
            terminationTypeId = terminationTypeId,
            terminationTypeName = terminationTypeName,
            payCalendarId = payCalendarId
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmploymentHistoryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        // When the writer is not set to serialize nulls, a null field drops its key instead of
        // writing null.
        writer.name("employmentRecordId")
        nullableStringAdapter.toJson(writer, value_.employmentRecordId)
        writer.name("hasTermination")
        nullableBooleanAdapter.toJson(writer, value_.hasTermination)
        writer.name("hireComments")
        nullableStringAdapter.toJson(writer, value_.hireComments)
        writer.name("hireDate")
        nullableStringAdapter.toJson(writer, value_.hireDate)
        writer.name("hireReasonId")
        nullableStringAdapter.toJson(writer, value_.hireReasonId)
        writer.name("hireReasonName")
        nullableStringAdapter.toJson(writer, value_.hireReasonName)
        writer.name("terminationComments")
        nullableStringAdapter.toJson(writer, value_.terminationComments)
        writer.name("terminationDate")
        nullableStringAdapter.toJson(writer, value_.terminationDate)
        writer.name("terminationReasonId")
        nullableStringAdapter.toJson(writer, value_.terminationReasonId)
        writer.name("terminationReasonName")
        nullableStringAdapter.toJson(writer, value_.terminationReasonName)
        writer.name("terminationTypeId")
        nullableStringAdapter.toJson(writer, value_.terminationTypeId)
        writer.name("terminationTypeName")
        nullableStringAdapter.toJson(writer, value_.terminationTypeName)
        writer.name("payCalendarId")
        nullableStringAdapter.toJson(writer, value_.payCalendarId)
        writer.endObject()
    }
}
