/*
 * Reads and writes AnnualStatement as a JSON object for Moshi, sending all four String properties
 * through one nullable String adapter. Every property is nullable and none has a default, so
 * fromJson needs no presence mask. Keys missing from the JSON simply stay null, and the primary
 * constructor is called directly.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AnnualStatementJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AnnualStatement>() {

    private val options = JsonReader.Options.of("fromDate", "toDate",
            "lodgementDate", "downloadUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "fromDate")

    override fun toString(): String {
        return "GeneratedJsonAdapter(AnnualStatement)"
    }

    override fun fromJson(reader: JsonReader): AnnualStatement {
        reader.beginObject()
        var fromDate: String? = null
        var toDate: String? = null
        var lodgementDate: String? = null
        var downloadUrl: String? = null
        // Keys may come in any order; unknown keys are skipped with their values, and a repeated
        // key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fromDate = nullableStringAdapter.fromJson(reader)
                1 -> toDate = nullableStringAdapter.fromJson(reader)
                2 -> lodgementDate = nullableStringAdapter.fromJson(reader)
                3 -> downloadUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AnnualStatement(
                fromDate = fromDate,
                toDate = toDate,
                lodgementDate = lodgementDate,
                downloadUrl = downloadUrl
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: AnnualStatement?) {
        // A null statement is rejected here; callers that write nullable values wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written in options order; null values are emitted or dropped
        // according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fromDate")
        nullableStringAdapter.toJson(writer, value_.fromDate)
        writer.name("toDate")
        nullableStringAdapter.toJson(writer, value_.toDate)
        writer.name("lodgementDate")
        nullableStringAdapter.toJson(writer, value_.lodgementDate)
        writer.name("downloadUrl")
        nullableStringAdapter.toJson(writer, value_.downloadUrl)
        writer.endObject()
    }
}
