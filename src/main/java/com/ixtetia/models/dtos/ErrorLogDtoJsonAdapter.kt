/*
 * Converts ErrorLogDto to and from a flat JSON object of six nullable strings. One string adapter,
 * fetched from Moshi at construction, handles every property. fromJson collects each matched value
 * into a local and builds the DTO at the end, while toJson writes all six keys in a fixed order.
 * Deserialization calls the primary constructor, so the companion domain is never read here.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorLogDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorLogDto>() {
    /**
     * Indices 0 to 5 follow this order and must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "domain",
            "employeeId",
            "statusCode",
            "responseHeaders",
            "rawResponse",
            "rawError",
        )

    /**
     * This adapter is shared by all six properties, even though its lookup is labelled with
     * domain.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "domain",
        )

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("ErrorLogDto").append(')')
        }

    /**
     * For {"statusCode":"500","rawError":null}, indices 2 and 5 match; rawError reads as null, and
     * the other four properties stay null because their keys are absent.
     */
    override fun fromJson(reader: JsonReader): ErrorLogDto {
        reader.beginObject()
        var domain: String? = null
        var employeeId: String? = null
        var statusCode: String? = null
        var responseHeaders: String? = null
        var rawResponse: String? = null
        var rawError: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    domain = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    employeeId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    statusCode = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    responseHeaders = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    rawResponse = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    rawError = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched name has to be skipped before its value, because selectName
                    // leaves it unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorLogDto(
            domain = domain,
            employeeId = employeeId,
            statusCode = statusCode,
            responseHeaders = responseHeaders,
            rawResponse = rawResponse,
            rawError = rawError,
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorLogDto?) {
        // A null DTO throws instead of being written as JSON null, while null properties still go
        // through the string adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("domain")
        nullableStringAdapter.toJson(writer, value.domain)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value.employeeId)
        writer.name("statusCode")
        nullableStringAdapter.toJson(writer, value.statusCode)
        writer.name("responseHeaders")
        nullableStringAdapter.toJson(writer, value.responseHeaders)
        writer.name("rawResponse")
        nullableStringAdapter.toJson(writer, value.rawResponse)
        writer.name("rawError")
        nullableStringAdapter.toJson(writer, value.rawError)
        writer.endObject()
    }
}
