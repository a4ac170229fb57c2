/*
 * Converts FeatureDefinitionDto to and from a JSON object of four optional strings. fromJson
 * matches keys in any order against a name table, skips unknown ones and builds the DTO when the
 * object closes; toJson writes the names in a fixed order. One nullable string adapter serves
 * every field.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureDefinitionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureDefinitionDto>() {
  /**
   * The index of each name drives the when in fromJson, so the order here matters: "category"
   * selects 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "displayName",
      "description", "category")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * Capacity 42 fits the full text exactly: 21 characters of prefix, 20 for the type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FeatureDefinitionDto").append(')') }

  override fun fromJson(reader: JsonReader): FeatureDefinitionDto {
    var type: String? = null
    var displayName: String? = null
    var description: String? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an absent key leaves its field null, so
      // an empty object gives a DTO of four nulls.
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> category = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeatureDefinitionDto(
        type = type,
        displayName = displayName,
        description = description,
        category = category
    )
  }

  override fun toJson(writer: JsonWriter, value: FeatureDefinitionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.endObject()
  }
}
