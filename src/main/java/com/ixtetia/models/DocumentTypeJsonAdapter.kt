/*
 * Reads and writes DocumentType as a JSON object through Moshi. fromJson matches each key against
 * the options table, decodes its value with the adapter for that field's type into a local
 * variable, and builds the object after the closing brace. toJson writes all six keys in the
 * options order, nulls included. The four value adapters come once from the Moshi instance given
 * to the constructor, and both directions use them.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocumentType>() {
    /**
     * Position in this list is the index that selectName returns, from 0 for documentTypeId up to
     * 5 for subdirectoryCount, so the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("documentTypeId", "name",
        "description", "hasExpiryDate", "parentDocumentTypeId", "subdirectoryCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "documentTypeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasExpiryDate")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "subdirectoryCount")

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("DocumentType").append(')')
        }

    override fun fromJson(reader: JsonReader): DocumentType {
        var documentTypeId: String? = null
        var name: String? = null
        var description: String? = null
        var hasExpiryDate: Boolean? = null
        var parentDocumentTypeId: String? = null
        var subdirectoryCount: Int? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, since each branch only reassigns its
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // documentTypeId is the one required field: an explicit JSON null fails here, and
                // a missing key fails at construction below.
                0 -> documentTypeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentTypeId", "documentTypeId", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> hasExpiryDate = nullableBooleanAdapter.fromJson(reader)
                4 -> parentDocumentTypeId = nullableStringAdapter.fromJson(reader)
                5 -> subdirectoryCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The other five fields stay null when absent, so {"documentTypeId":"a"} yields
        // DocumentType("a", null, null, null, null, null).
        return DocumentType(
            documentTypeId = documentTypeId
                ?: throw Util.missingProperty("documentTypeId", "documentTypeId", reader),
            name = name,
            description = description,
            hasExpiryDate = hasExpiryDate,
            parentDocumentTypeId = parentDocumentTypeId,
            subdirectoryCount = subdirectoryCount
        )
    }

    override fun toJson(writer: JsonWriter, value_: DocumentType?) {
        // Only the DocumentType itself must be non-null; the nullable adapters write its null
        // fields as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documentTypeId")
        stringAdapter.toJson(writer, value_.documentTypeId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("hasExpiryDate")
        nullableBooleanAdapter.toJson(writer, value_.hasExpiryDate)
        writer.name("parentDocumentTypeId")
        nullableStringAdapter.toJson(writer, value_.parentDocumentTypeId)
        writer.name("subdirectoryCount")
        nullableIntAdapter.toJson(writer, value_.subdirectoryCount)
        writer.endObject()
    }
}
