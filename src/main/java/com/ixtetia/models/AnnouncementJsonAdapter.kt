/*
 * Converts between JSON objects and Announcement instances for Moshi, handing each field to a
 * nested adapter obtained from the Moshi instance at construction. fromJson walks the object's
 * keys through a fixed options table and stores each value in a local. It also records in a bit
 * mask which optional properties appeared. When every optional property appeared it calls the
 * primary constructor; otherwise it calls the default-arguments constructor through reflection,
 * cached in constructorRef, so absent properties receive their declared defaults. The JSON keys
 * acknowledged, acknowledgedDateTime and requireAcknowledgement map to the deprecated-prefixed
 * properties in both directions.
 */
package com.ixtetia.models

import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.models.dtos.AcknowledgementDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AnnouncementJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Announcement>() {

    /**
     * Positions in this table are the indexes selectName returns in fromJson, so announcementId is
     * 0, date is 1 and so on; inserting or reordering an entry shifts every index, and the when
     * branches and mask bits must move with it.
     */
    private val options = JsonReader.Options.of(
            "announcementId",
            "date",
            "title",
            "body",
            "message",
            "attachments",
            "acknowledgementType",
            "acknowledgementLockoutPeriodSeconds",
            "acknowledgement",
            "responseCustomFieldDefinitions",
            "acknowledged",
            "acknowledgedDateTime",
            "requireAcknowledgement"
    )

    /**
     * Non-null String adapter used only for announcementId, so a JSON null there is rejected
     * rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(),
            "announcementId"
    )

    /**
     * Shared by every nullable String property (date, title, body, message, acknowledgedDateTime),
     * although it was created under the name date.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(),
            "date"
    )

    private val nullableListOfNullableAttachmentAdapter: JsonAdapter<List<Attachment?>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Attachment::class.java), emptySet(),
            "attachments"
    )

    private val nullableAnnouncementAcknowledgementTypeAdapter: JsonAdapter<AnnouncementAcknowledgementType?> =
            moshi.adapter(
                    AnnouncementAcknowledgementType::class.java, emptySet(),
                    "acknowledgementType"
            )

    /**
     * Uses the boxed Integer class so a JSON null yields null instead of a primitive zero.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(),
            "acknowledgementLockoutPeriodSeconds"
    )

    private val nullableAcknowledgementDtoAdapter: JsonAdapter<AcknowledgementDto?> = moshi.adapter(
            AcknowledgementDto::class.java, emptySet(),
            "acknowledgement"
    )

    private val nullableListOfCustomFieldAdapter: JsonAdapter<List<CustomField>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, CustomField::class.java), emptySet(),
            "responseCustomFieldDefinitions"
    )

    /**
     * Boxed Boolean so a JSON null reads as null; this one adapter serves both acknowledged and
     * requireAcknowledgement.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(),
            "deprecatedAcknowledged"
    )

    @Volatile
    private var constructorRef: Constructor<Announcement>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Announcement)"
    }

    override fun fromJson(reader: JsonReader): Announcement {
        reader.beginObject()
        // Each cleared bit marks an optional property read from the JSON
        var mask0 = -1
        // A key absent from the JSON leaves its local null, so only the mask tells absence apart
        // from an explicit JSON null.
        var announcementId: String? = null
        var date: String? = null
        var title: String? = null
        var body: String? = null
        var message: String? = null
        var attachments: List<Attachment?>? = null
        var acknowledgementType: AnnouncementAcknowledgementType? = null
        var acknowledgementLockoutPeriodSeconds: Int? = null
        var acknowledgement: AcknowledgementDto? = null
        var responseCustomFieldDefinitions: List<CustomField>? = null
        var acknowledged: Boolean? = null
        var acknowledgedDateTime: String? = null
        var requireAcknowledgement: Boolean? = null
        // Keys may arrive in any order; a repeated key is read again and its later value replaces
        // the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys (selectName returns -1) are skipped together with their value
                    // of any shape, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for announcementId throws at once, whereas an absent key
                // is only detected after the whole object is read.
                0 -> announcementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "announcementId",
                        "announcementId", reader
                )
                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit "date":
                    // null yields null rather than the property's default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    attachments = nullableListOfNullableAttachmentAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    acknowledgementType = nullableAnnouncementAcknowledgementTypeAdapter.fromJson(
                            reader
                    )
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    acknowledgementLockoutPeriodSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    acknowledgement = nullableAcknowledgementDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    responseCustomFieldDefinitions =
                            nullableListOfCustomFieldAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    acknowledged = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    acknowledgedDateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    requireAcknowledgement = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so no defaults are needed
        if (mask0 == -8191) {
            // Reached only when mask0 equals -8191, which is -1 with bits 1 through 12 cleared (-1
            // and not 0x1FFE). For example, JSON lacking only date leaves bit 1 set, so mask0 is
            // -8189 and control falls through to the reflective path below.
            return Announcement(
                    announcementId = announcementId ?: throw Util.missingProperty(
                            "announcementId",
                            "announcementId", reader
                    ),
                    date = date,
                    title = title,
                    body = body,
                    message = message,
                    attachments = attachments,
                    acknowledgementType = acknowledgementType,
                    acknowledgementLockoutPeriodSeconds = acknowledgementLockoutPeriodSeconds,
                    acknowledgement = acknowledgement,
                    responseCustomFieldDefinitions = responseCustomFieldDefinitions,
                    deprecatedAcknowledged = acknowledged,
                    deprecatedAcknowledgedDateTime = acknowledgedDateTime,
                    deprecatedRequireAcknowledgement = requireAcknowledgement
            )
        }
        // Missing properties take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<Announcement> = this.constructorRef
                ?: Announcement::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        AnnouncementAcknowledgementType::class.java,
                        Int::class.javaObjectType,
                        AcknowledgementDto::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order, then mask0, whose set bits tell the
        // Kotlin-generated constructor which parameters take their defaults, then null for the
        // marker slot. The types given to getDeclaredConstructor above must match exactly,
        // including the primitive int for the mask, or the lookup throws NoSuchMethodException.
        return localConstructor.newInstance(
                announcementId ?: throw Util.missingProperty(
                        "announcementId",
                        "announcementId", reader
                ),
                date,
                title,
                body,
                message,
                attachments,
                acknowledgementType,
                acknowledgementLockoutPeriodSeconds,
                acknowledgement,
                responseCustomFieldDefinitions,
                acknowledged,
                acknowledgedDateTime,
                requireAcknowledgement,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Announcement?) {
        // This adapter writes only objects; nullable values are meant to go through Moshi's
        // nullSafe wrapper, which handles null before reaching here.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All thirteen keys are written in options order; whether null-valued keys appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("announcementId")
        stringAdapter.toJson(writer, value_.announcementId)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("attachments")
        nullableListOfNullableAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("acknowledgementType")
        nullableAnnouncementAcknowledgementTypeAdapter.toJson(writer, value_.acknowledgementType)
        writer.name("acknowledgementLockoutPeriodSeconds")
        nullableIntAdapter.toJson(writer, value_.acknowledgementLockoutPeriodSeconds)
        writer.name("acknowledgement")
        nullableAcknowledgementDtoAdapter.toJson(writer, value_.acknowledgement)
        writer.name("responseCustomFieldDefinitions")
        nullableListOfCustomFieldAdapter.toJson(writer, value_.responseCustomFieldDefinitions)
        // The deprecated-prefixed properties are written under their short JSON keys, mirroring
        // fromJson so that a round trip keeps the same keys.
        writer.name("acknowledged")
        nullableBooleanAdapter.toJson(writer, value_.deprecatedAcknowledged)
        writer.name("acknowledgedDateTime")
        nullableStringAdapter.toJson(writer, value_.deprecatedAcknowledgedDateTime)
        writer.name("requireAcknowledgement")
        nullableBooleanAdapter.toJson(writer, value_.deprecatedRequireAcknowledgement)
        writer.endObject()
    }
}
