/*
 * Converts AcknowledgementDto to and from JSON objects with Moshi. fromJson reads the four known
 * keys in any order, skips any others, and records the keys it saw in a bit mask. When all four
 * appear it calls the primary constructor. Otherwise it calls Kotlin's default-arguments
 * constructor through reflection, so absent fields take their declared defaults. That constructor
 * is looked up once and kept in constructorRef for later calls.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.CustomField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AcknowledgementDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AcknowledgementDto>() {
  /**
   * selectName returns a key's index in this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acknowledgementDateTime",
      "signatureName", "signatureData", "customFields")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "acknowledgementDateTime")

  private val nullableListOfCustomFieldAdapter: JsonAdapter<List<CustomField>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CustomField::class.java),
      emptySet(), "customFields")

  @Volatile
  private var constructorRef: Constructor<AcknowledgementDto>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AcknowledgementDto").append(')') }

  override fun fromJson(reader: JsonReader): AcknowledgementDto {
    reader.beginObject()
    var acknowledgementDateTime: String? = null
    var signatureName: String? = null
    var signatureData: String? = null
    var customFields: List<CustomField>? = null
    // All bits start set, and reading key i clears bit i, even when the value is JSON null; for
    // example, if only signatureName is present the mask becomes -1 and 0x2.inv(), which leaves
    // bits 0, 2 and 3 set so those fields get their defaults.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          acknowledgementDateTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          signatureName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          signatureData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          customFields = nullableListOfCustomFieldAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xF.inv() only when bits 0 to 3 are all cleared, meaning every key was seen.
    if (mask0 == 0x0000000F.inv()) {
      return AcknowledgementDto(
        acknowledgementDateTime = acknowledgementDateTime,
        signatureName = signatureName,
        signatureData = signatureData,
        customFields = customFields
      )
    } else {
      // The trailing Int carries the mask, and null goes in the marker slot, matching the shape of
      // Kotlin's default-arguments constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AcknowledgementDto> = this.constructorRef ?:
          AcknowledgementDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          acknowledgementDateTime,
          signatureName,
          signatureData,
          customFields,
          mask0, 
          null
      )
    }
  }

  /**
   * Writes all four keys in a fixed order; whether keys with null values appear depends on the
   * writer's null setting.
   */
  override fun toJson(writer: JsonWriter, `value`: AcknowledgementDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("acknowledgementDateTime")
    nullableStringAdapter.toJson(writer, `value`.acknowledgementDateTime)
    writer.name("signatureName")
    nullableStringAdapter.toJson(writer, `value`.signatureName)
    writer.name("signatureData")
    nullableStringAdapter.toJson(writer, `value`.signatureData)
    writer.name("customFields")
    nullableListOfCustomFieldAdapter.toJson(writer, `value`.customFields)
    writer.endObject()
  }
}
