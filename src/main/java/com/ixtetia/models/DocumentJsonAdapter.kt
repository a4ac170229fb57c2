/*
 * Reads and writes a Document as a JSON object whose eleven keys match its properties. fromJson
 * records which keys appeared in a bitmask. If all eleven appeared, it calls the primary
 * constructor. Otherwise it calls, through reflection, the Kotlin default-argument constructor,
 * which fills absent properties from their declared defaults. toJson writes every property in
 * declaration order, using one shared nested adapter per value type.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Document>() {

    /**
     * selectName returns each key's index here, 0 to 10. The when branches and mask bits in
     * fromJson rely on these indices, so any reordering has to be mirrored there.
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
        "obtainedInFuture",
    )

    /**
     * This single adapter serves all seven String properties. The name passed is just the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "documentId",
        )

    /**
     * The parameterized List type makes Moshi look up an Attachment element adapter; a JSON null
     * list comes back as null.
     */
    private val nullableListOfNullableAttachmentAdapter: JsonAdapter<List<Attachment?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Attachment::class.java,
            ),
            emptySet(),
            "attachments",
        )

    private val nullableListOfNullableCustomFieldAdapter: JsonAdapter<List<CustomField?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CustomField::class.java,
            ),
            emptySet(),
            "customFields",
        )

    /**
     * javaObjectType requests the boxed Boolean, so JSON null decodes to null rather than failing;
     * both flags share this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isExpired",
        )

    /**
     * Caches the reflective constructor lookup. Volatile makes a value set on one thread visible
     * to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Document>? = null

    override fun toString(): String =
        buildString(capacity = 30) {
            append("GeneratedJsonAdapter(Document)")
        }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Document {
        // All bits start set, and each key read clears bit i for option index i, so a bit still
        // set marks an absent key. For example, 0xFFFFFFFE clears bit 0 (documentId) and
        // 0xFFFFFEFF clears bit 8 (customFields).
        var localMask = -1
        reader.beginObject()

        var arg0: String? = null
        var arg1: String? = null
        var arg2: String? = null
        var arg3: String? = null
        var arg4: String? = null
        var arg5: String? = null
        var arg6: String? = null
        var arg7: List<Attachment?>? = null
        var arg8: List<CustomField?>? = null
        var arg9: Boolean? = null
        var arg10: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys that are not in options are skipped together with their values, of any
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the parameter receives null
                    // rather than its default. If a key repeats, the last value wins.
                    arg0 = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    arg1 = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    arg2 = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    arg3 = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    arg4 = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    arg5 = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    arg6 = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    arg7 = nullableListOfNullableAttachmentAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    arg8 = nullableListOfNullableCustomFieldAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    arg9 = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    arg10 = nullableBooleanAdapter.fromJson(reader)
                    localMask = localMask and 0xFFFFFBFF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF800 is the start value with the low 11 bits cleared, which holds only when every
        // key appeared. Example: if expiryDate is missing, bit 6 stays set, the mask is
        // 0xFFFFF840, and the reflective path is taken.
        return if (localMask == 0xFFFFF800.toInt()) {
            Document(
                documentId = arg0,
                documentTypeId = arg1,
                documentTypeName = arg2,
                comments = arg3,
                documentTypeDescription = arg4,
                dateObtained = arg5,
                expiryDate = arg6,
                attachments = arg7,
                customFields = arg8,
                isExpired = arg9,
                obtainedInFuture = arg10,
            )
        } else {
            var constr = constructorRef
            if (constr == null) {
                // This is the synthetic constructor Kotlin emits for default arguments: the eleven
                // properties, then an int mask and a DefaultConstructorMarker.
                constr = Document::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constr
            }
            // The constructor substitutes the declared default for each parameter whose mask bit
            // is set and ignores the matching argN. The marker argument is passed as null.
            constr.newInstance(
                arg0,
                arg1,
                arg2,
                arg3,
                arg4,
                arg5,
                arg6,
                arg7,
                arg8,
                arg9,
                arg10,
                localMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Document?) {
        if (value_ == null) {
            // A null Document is rejected here. Callers that must write null should use the
            // adapter's nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the nested adapters like any other value; whether they
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("documentId")
        this.nullableStringAdapter.toJson(writer, value_.documentId)
        writer.name("documentTypeId")
        this.nullableStringAdapter.toJson(writer, value_.documentTypeId)
        writer.name("documentTypeName")
        this.nullableStringAdapter.toJson(writer, value_.documentTypeName)
        writer.name("comments")
        this.nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("documentTypeDescription")
        this.nullableStringAdapter.toJson(writer, value_.documentTypeDescription)
        writer.name("dateObtained")
        this.nullableStringAdapter.toJson(writer, value_.dateObtained)
        writer.name("expiryDate")
        this.nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("attachments")
        this.nullableListOfNullableAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("customFields")
        this.nullableListOfNullableCustomFieldAdapter.toJson(writer, value_.customFields)
        writer.name("isExpired")
        this.nullableBooleanAdapter.toJson(writer, value_.isExpired)
        writer.name("obtainedInFuture")
        this.nullableBooleanAdapter.toJson(writer, value_.obtainedInFuture)
        writer.endObject()
    }
}
