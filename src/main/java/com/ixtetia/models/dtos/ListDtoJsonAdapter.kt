/*
 * Reads and writes ListDto<T> as a JSON object with one key. The items array is handed to an
 * adapter for List<T>, built from the single type argument that was supplied. fromJson skips any
 * other key and throws if items is absent or null; toJson writes items alone.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ListDtoJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>,
) : JsonAdapter<ListDto<T>>() {
  init {
    // Moshi passes one Type per type variable, and ListDto has only T, so any other count fails at
    // construction.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Builds List<types[0]>, so how each element is parsed is left to the adapter Moshi returns for
   * T.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      types[0]), emptySet(), "items")

  override fun fromJson(reader: JsonReader): ListDto<T>? {
    var items: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated items key replaces the earlier list, and an explicit null throws instead of
        // becoming an empty list.
        0 -> items = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
      }
    }
    reader.endObject()
    // A missing key throws through Util.missingProperty, because items has no default.
    return ListDto(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListDto<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfTNullableAnyAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * 29 is the exact length of GeneratedJsonAdapter(ListDto).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ListDto").append(')')
    }
}
