/*
 * Converts LeaveEstimate to and from a JSON object with three keys, handing each field to a
 * nullable adapter fetched from the Moshi instance at construction. fromJson walks the object key
 * by key, matches names against options by index and calls the primary constructor directly, since
 * no field declares a default. toJson writes all three keys in a fixed order, calling the field
 * adapter for each even when the value is null.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi adapter that reads and writes [LeaveEstimate] as JSON.
 */
class LeaveEstimateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeaveEstimate>() {
  /**
   * The JSON keys of [LeaveEstimate], in the order used by [fromJson].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("estimatedHours", "successful",
      "error")

  /**
   * Adapters for the nullable field types.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "estimatedHours")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "successful")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "error")

  /**
   * Capacity 35 is the exact length: 21 characters of "GeneratedJsonAdapter(" plus 13 of
   * "LeaveEstimate" plus the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LeaveEstimate")
      append(')')
    }

  /**
   * Reads a JSON object into a [LeaveEstimate]; unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): LeaveEstimate {
    // All three start as null, so a key absent from the JSON yields null for that field.
    var estimatedHours: Double? = null
    var successful: Boolean? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> estimatedHours = nullableDoubleAdapter.fromJson(reader)
        1 -> successful = nullableBooleanAdapter.fromJson(reader)
        2 -> error = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // An unknown key's name and value are both consumed so the loop can move on to the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeaveEstimate(
        estimatedHours = estimatedHours,
        successful = successful,
        error = error
    )
  }

  /**
   * Writes a [LeaveEstimate] as a JSON object.
   */
  override fun toJson(writer: JsonWriter, value_: LeaveEstimate?) {
    // A null value is rejected here; nullSafe() wraps the adapter to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null field reaches the writer as a null value; whether its key stays in the output depends
    // on the writer's serializeNulls setting.
    writer.name("estimatedHours")
    nullableDoubleAdapter.toJson(writer, value_.estimatedHours)
    writer.name("successful")
    nullableBooleanAdapter.toJson(writer, value_.successful)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
