/*
 * Reads and writes AppPreferencesDto as a JSON object with the string keys email, map and browser,
 * all handled by one shared nullable string adapter. The constructor has no defaults, so fromJson
 * needs no bit mask: keys that are left out stay null and go straight to the constructor.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppPreferencesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppPreferencesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "map", "browser")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppPreferencesDto").append(')') }

  override fun fromJson(reader: JsonReader): AppPreferencesDto {
    reader.beginObject()
    var email: String? = null
    var map: String? = null
    var browser: String? = null
    while (reader.hasNext()) {
      // Unknown keys are skipped, and if a known key repeats, its last value wins.
      when (reader.selectName(options)) {
        0 -> {
          email = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          map = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          browser = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty JSON object yields a DTO with all three fields null.
    return AppPreferencesDto(
      email = email,
      map = map,
      browser = browser
    )
  }

  /**
   * A null DTO throws instead of being written as JSON null; wrapping this adapter with nullSafe
   * handles that case.
   */
  override fun toJson(writer: JsonWriter, `value`: AppPreferencesDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, `value`.email)
    writer.name("map")
    nullableStringAdapter.toJson(writer, `value`.map)
    writer.name("browser")
    nullableStringAdapter.toJson(writer, `value`.browser)
    writer.endObject()
  }
}
