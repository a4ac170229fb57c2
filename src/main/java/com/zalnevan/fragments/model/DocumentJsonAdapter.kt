/*
 * Converts Document objects to and from JSON with Moshi. Each property is handed to an adapter
 * that the Moshi instance supplies once, in the constructor. fromJson matches keys against a fixed
 * name table and records in a bitmask which properties the input actually contained. Depending on
 * that mask, it builds the object through either the primary constructor or Kotlin's synthetic
 * defaults constructor. toJson writes every property in the same fixed order, and the only mutable
 * state is a reflectively found constructor cached across calls.
 */
package com.zalnevan.fragments.model

import com.ixtetia.models.Attachment
import com.ixtetia.models.CustomField

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Document>() {
    /**
     * Caches the synthetic defaults constructor after the first lookup, so reflection runs at most
     * once per adapter in the common case. Volatile makes a value stored by one thread visible to
     * others. Two threads racing on the first partial input may each look it up and store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Document>? = null

    /**
     * selectName returns a key's index in this list. The order here must therefore match both the
     * when branches and the bit positions in fromJson, or values land in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "documentId",
        "documentTypeId",
        "documentTypeName",
        "comments",
        "documentTypeDescription",
        "dateObtained",
        "expiryDate",
        "attachments",
        "customFields",
        "isExpired",
        "obtainedInFuture"
    )

    /**
     * One string adapter serves all seven string properties; the name argument only labels the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "documentId")

    private val nullableListOfNullableAttachmentAdapter: JsonAdapter<List<Attachment?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java), emptySet(), "attachments")

    private val nullableListOfNullableCustomFieldAdapter: JsonAdapter<List<CustomField?>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, com.ixtetia.models.CustomField::class.java),
            emptySet(),
            "customFields"
        )

    /**
     * Uses the boxed Boolean type so that JSON null reads as Kotlin null. It is shared by
     * isExpired and obtainedInFuture.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpired")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Document)"
    }

    override fun fromJson(reader: JsonReader): Document {
        // A property missing from the input stays null here, but its bit in mask0 also stays set,
        // which is what lets the defaults constructor replace it.
        var documentId: String? = null
        var documentTypeId: String? = null
        var documentTypeName: String? = null
        var comments: String? = null
        var documentTypeDescription: String? = null
        var dateObtained: String? = null
        var expiryDate: String? = null
        var attachments: List<Attachment?>? = null
        var customFields: List<CustomField?>? = null
        var isExpired: Boolean? = null
        var obtainedInFuture: Boolean? = null
        // One bit per property, cleared once that property has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their whole value, nested objects
            // included. A key that appears twice overwrites the earlier value; its bit is already
            // clear, so the outcome is the same.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit. So {"documentId": null} produces
                    // null, while an input with no documentId key gets the class's default.
                    documentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    documentTypeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    documentTypeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    documentTypeDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    dateObtained = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    expiryDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    attachments = nullableListOfNullableAttachmentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    customFields = nullableListOfNullableCustomFieldAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    isExpired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    obtainedInFuture = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
            }
        }
        reader.endObject()
        // All 11 properties were present
        if (mask0 == -2048) {
            return Document(
                documentId = documentId,
                documentTypeId = documentTypeId,
                documentTypeName = documentTypeName,
                comments = comments,
                documentTypeDescription = documentTypeDescription,
                dateObtained = dateObtained,
                expiryDate = expiryDate,
                attachments = attachments,
                customFields = customFields,
                isExpired = isExpired,
                obtainedInFuture = obtainedInFuture
            )
        }
        // Some properties were absent: the synthetic defaults constructor applies their default values
        val localConstructor: Constructor<Document> = this.constructorRef
            ?: Document::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java, List::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passes mask0 unchanged; in the synthetic constructor, a set bit means "use this
        // parameter's default". If only comments is missing, mask0 is -2048 or 8 = -2040, so only
        // comments is defaulted. The trailing null fills the marker parameter. The parameter types
        // in the lookup above must match Document's declared order exactly, or
        // getDeclaredConstructor throws.
        return localConstructor.newInstance(
            documentId, documentTypeId, documentTypeName, comments, documentTypeDescription, dateObtained,
            expiryDate, attachments, customFields, isExpired, obtainedInFuture, mask0, null
        )
    }

    /**
     * A null Document throws rather than being written as JSON null. Wrapping this adapter with
     * nullSafe() covers that case.
     */
    override fun toJson(writer: JsonWriter, value_: Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key, null properties included. Whether a null value actually appears in the
        // output is decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("documentId")
        nullableStringAdapter.toJson(writer, value_.documentId)
        writer.name("documentTypeId")
        nullableStringAdapter.toJson(writer, value_.documentTypeId)
        writer.name("documentTypeName")
        nullableStringAdapter.toJson(writer, value_.documentTypeName)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("documentTypeDescription")
        nullableStringAdapter.toJson(writer, value_.documentTypeDescription)
        writer.name("dateObtained")
        nullableStringAdapter.toJson(writer, value_.dateObtained)
        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("attachments")
        nullableListOfNullableAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("customFields")
        nullableListOfNullableCustomFieldAdapter.toJson(writer, value_.customFields)
        writer.name("isExpired")
        nullableBooleanAdapter.toJson(writer, value_.isExpired)
        writer.name("obtainedInFuture")
        nullableBooleanAdapter.toJson(writer, value_.obtainedInFuture)
        writer.endObject()
    }
}
