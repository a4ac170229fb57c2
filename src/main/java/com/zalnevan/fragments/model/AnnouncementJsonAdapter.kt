/*
 * Converts Announcement objects to and from JSON objects with Moshi. Each property is handed to a
 * per-type adapter that is taken from the Moshi instance at construction. fromJson matches keys
 * against a fixed option list by index, fills local variables, and records which optional keys
 * appeared in a bitmask. It then calls the primary constructor when every optional key was
 * present, or otherwise the Kotlin defaults constructor, which is found by reflection and cached
 * in constructorRef. toJson writes the same thirteen keys, so the wire names acknowledged,
 * acknowledgedDateTime and requireAcknowledgement map to the deprecated-prefixed properties in
 * both directions.
 */
package com.zalnevan.fragments.model

import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.models.Attachment
import com.ixtetia.models.CustomField
import com.ixtetia.models.dtos.AcknowledgementDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AnnouncementJsonAdapter(moshi: Moshi) : JsonAdapter<Announcement>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson, so inserting or
   * reordering a name shifts every when branch and mask bit after it; option i corresponds to mask
   * bit 1 shl i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("announcementId", "date", "title",
      "body", "message", "attachments", "acknowledgementType", "acknowledgementLockoutPeriodSeconds",
      "acknowledgement", "responseCustomFieldDefinitions", "acknowledged", "acknowledgedDateTime",
      "requireAcknowledgement")

  /**
   * Non-null String adapter, used only for the required announcementId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "announcementId")

  /**
   * Shared by date, title, body, message and the acknowledged date-time property; these read and
   * write JSON null as Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val nullableListOfNullableAttachmentAdapter:
      JsonAdapter<List<Attachment>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Attachment::class.java), emptySet(), "attachments")

  private val nullableAnnouncementAcknowledgementTypeAdapter:
      JsonAdapter<AnnouncementAcknowledgementType?> =
      moshi.adapter(AnnouncementAcknowledgementType::class.java, emptySet(),
      "acknowledgementType")

  /**
   * Boxed Int type so the adapter can give null for a JSON null rather than needing a primitive
   * value.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "acknowledgementLockoutPeriodSeconds")

  private val nullableAcknowledgementDtoAdapter: JsonAdapter<AcknowledgementDto?> =
      moshi.adapter(AcknowledgementDto::class.java, emptySet(), "acknowledgement")

  private val nullableListOfCustomFieldAdapter: JsonAdapter<List<CustomField>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomField::class.java),
      emptySet(), "responseCustomFieldDefinitions")

  /**
   * One Boolean adapter serves both the acknowledged and requireAcknowledgement keys.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "deprecatedAcknowledged")

  /**
   * Reflective lookup result kept across calls; Volatile makes a constructor stored by one thread
   * visible to others, and threads racing on the first miss each look it up and store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Announcement>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Announcement").append(')') }

  override fun fromJson(reader: JsonReader): Announcement {
    var announcementId: String? = null
    var date: String? = null
    var title: String? = null
    var body: String? = null
    var message: String? = null
    var attachments: List<Attachment>? = null
    var acknowledgementType: AnnouncementAcknowledgementType? = null
    var acknowledgementLockoutPeriodSeconds: Int? = null
    var acknowledgement: AcknowledgementDto? = null
    var responseCustomFieldDefinitions: List<CustomField>? = null
    var deprecatedAcknowledged: Boolean? = null
    var deprecatedAcknowledgedDateTime: String? = null
    var deprecatedRequireAcknowledgement: Boolean? = null
    // Starts with all 32 bits set; each optional key read clears bit 1 shl its option index, while
    // bit 0 (announcementId) is never cleared because that key is handled as required.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for announcementId fails here with unexpectedNull, distinct from
          // the missingProperty failure raised after the loop when the key is absent.
          announcementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("announcementId",
              "announcementId", reader)
        }
        1 -> {
          date = nullableStringAdapter.fromJson(reader)
          // Clearing the bit marks date as supplied even when the JSON value is null, so a present
          // null is passed explicitly instead of falling back to a default.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          attachments = nullableListOfNullableAttachmentAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          acknowledgementType =
              nullableAnnouncementAcknowledgementTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          acknowledgementLockoutPeriodSeconds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          acknowledgement = nullableAcknowledgementDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          responseCustomFieldDefinitions =
              nullableListOfCustomFieldAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          // The wire key acknowledged lands in deprecatedAcknowledged; keys 11 and 12 map to their
          // deprecated-prefixed properties the same way.
          deprecatedAcknowledged = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          deprecatedAcknowledgedDateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          deprecatedRequireAcknowledgement = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
      }
    }
    reader.endObject()
    // -0x1FFF is -1 with bits 1 through 12 cleared (0xFFFFE001), which happens only when all
    // twelve optional keys appeared, so every parameter has an explicit value and the ordinary
    // constructor is enough.
    if (mask0 == -0x1fff) {
      return Announcement(
          announcementId = announcementId ?: throw Util.missingProperty("announcementId",
              "announcementId", reader),
          date = date,
          title = title,
          body = body,
          message = message,
          attachments = attachments,
          acknowledgementType = acknowledgementType,
          acknowledgementLockoutPeriodSeconds = acknowledgementLockoutPeriodSeconds,
          acknowledgement = acknowledgement,
          responseCustomFieldDefinitions = responseCustomFieldDefinitions,
          deprecatedAcknowledged = deprecatedAcknowledged,
          deprecatedAcknowledgedDateTime = deprecatedAcknowledgedDateTime,
          deprecatedRequireAcknowledgement = deprecatedRequireAcknowledgement
      )
    } else {
      // Otherwise the Kotlin defaults constructor is used: it takes the thirteen properties, an
      // int mask whose set bits select each parameter's declared default, and a marker argument.
      // For example, JSON lacking only title leaves bit 2 set, so title takes its default while
      // the others use the parsed values.
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef
      ?: Announcement::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, AnnouncementAcknowledgementType::class.java,
          Int::class.javaObjectType, AcknowledgementDto::class.java,
          List::class.java, Boolean::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The missing-property check is repeated here because this branch builds the object without
      // going through the first return.
      return localConstructorRef.newInstance(
          announcementId ?: throw Util.missingProperty("announcementId",
              "announcementId", reader),
          date,
          title,
          body,
          message,
          attachments,
          acknowledgementType,
          acknowledgementLockoutPeriodSeconds,
          acknowledgement,
          responseCustomFieldDefinitions,
          deprecatedAcknowledged,
          deprecatedAcknowledgedDateTime,
          deprecatedRequireAcknowledgement,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Announcement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in option order with every property included, mirroring the names fromJson
    // accepts.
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
    nullableAnnouncementAcknowledgementTypeAdapter.toJson(writer,
        value_.acknowledgementType)
    writer.name("acknowledgementLockoutPeriodSeconds")
    nullableIntAdapter.toJson(writer, value_.acknowledgementLockoutPeriodSeconds)
    writer.name("acknowledgement")
    nullableAcknowledgementDtoAdapter.toJson(writer, value_.acknowledgement)
    writer.name("responseCustomFieldDefinitions")
    nullableListOfCustomFieldAdapter.toJson(writer, value_.responseCustomFieldDefinitions)
    // Deprecated properties go out under their unprefixed wire names, so the output reads back
    // through fromJson into the same properties.
    writer.name("acknowledged")
    nullableBooleanAdapter.toJson(writer, value_.deprecatedAcknowledged)
    writer.name("acknowledgedDateTime")
    nullableStringAdapter.toJson(writer, value_.deprecatedAcknowledgedDateTime)
    writer.name("requireAcknowledgement")
    nullableBooleanAdapter.toJson(writer, value_.deprecatedRequireAcknowledgement)
    writer.endObject()
  }
}
