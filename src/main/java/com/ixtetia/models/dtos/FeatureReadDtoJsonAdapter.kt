/*
 * Converts FeatureReadDto to and from JSON, handing each field to an adapter obtained from Moshi,
 * including the FeatureDefinitionDto adapter for the nested object. name and definition are
 * required: fromJson fails on an explicit null as soon as it is read, and on an absent key after
 * the object closes. value and parentFeature may be null or missing.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureReadDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureReadDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "parentFeature",
      "definition")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * value takes whatever JSON appears there: Moshi's Object adapter reads maps, lists, strings,
   * booleans, doubles or null, and on writing it picks an adapter from the value's runtime class.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parentFeature")

  private val featureDefinitionDtoAdapter: JsonAdapter<FeatureDefinitionDto> =
      moshi.adapter(FeatureDefinitionDto::class.java, emptySet(), "definition")

  /**
   * Capacity 36 is 21 prefix characters, 14 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FeatureReadDto").append(')') }

  override fun fromJson(reader: JsonReader): FeatureReadDto {
    var name: String? = null
    var value: Any? = null
    var parentFeature: String? = null
    var definition: FeatureDefinitionDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> value = nullableAnyAdapter.fromJson(reader)
        2 -> parentFeature = nullableStringAdapter.fromJson(reader)
        3 -> definition = featureDefinitionDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("definition", "definition", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in parameter order, so a payload missing both required keys reports name
    // first.
    return FeatureReadDto(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value,
        parentFeature = parentFeature,
        definition = definition ?: throw Util.missingProperty("definition", "definition", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FeatureReadDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    nullableAnyAdapter.toJson(writer, value.value)
    writer.name("parentFeature")
    nullableStringAdapter.toJson(writer, value.parentFeature)
    writer.name("definition")
    featureDefinitionDtoAdapter.toJson(writer, value.definition)
    writer.endObject()
  }
}
