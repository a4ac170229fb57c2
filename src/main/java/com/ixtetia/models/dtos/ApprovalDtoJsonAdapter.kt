/*
 * Reads and writes ApprovalDto as a JSON object with the strings status and rejectionReason. Keys
 * are matched by index against options and unknown ones are skipped. Fields that never appear stay
 * null, because the constructor has no defaults.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApprovalDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApprovalDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "rejectionReason")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ApprovalDto").append(')') }

  override fun fromJson(reader: JsonReader): ApprovalDto {
    reader.beginObject()
    var status: String? = null
    var rejectionReason: String? = null
    while (reader.hasNext()) {
      // Index 0 is status and 1 is rejectionReason, following the order in options; a repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          rejectionReason = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApprovalDto(
      status = status,
      rejectionReason = rejectionReason
    )
  }

  /**
   * Writes both keys in a fixed order; a null DTO throws, while null fields follow the writer's
   * null setting.
   */
  override fun toJson(writer: JsonWriter, `value`: ApprovalDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, `value`.status)
    writer.name("rejectionReason")
    nullableStringAdapter.toJson(writer, `value`.rejectionReason)
    writer.endObject()
  }
}
