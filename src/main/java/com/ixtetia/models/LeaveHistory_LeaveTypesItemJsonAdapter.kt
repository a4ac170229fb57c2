package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter that reads and writes [LeaveHistory.LeaveTypesItem] as JSON.
 */
class LeaveHistory_LeaveTypesItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeaveHistory.LeaveTypesItem>() {
  /**
   * Cached after the first reflective lookup; Volatile publishes it to other threads, and
   * concurrent first calls just look it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<LeaveHistory.LeaveTypesItem>? = null

  /**
   * The JSON keys of [LeaveHistory.LeaveTypesItem], in the order used by [fromJson].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "leaveTypeId")

  /**
   * Adapter for both nullable string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Capacity 49 is 21 + 27 + 1, the exact length of the produced string.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LeaveHistory.LeaveTypesItem")
      append(')')
    }

  /**
   * Reads a JSON object into a [LeaveHistory.LeaveTypesItem]; unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): LeaveHistory.LeaveTypesItem {
    // Bits stay set for absent keys so the constructor applies their defaults.
    var localConstructorParams = -1
    var name: String? = null
    var leaveTypeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Key "name"
          name = nullableStringAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, marking the key as present.
          localConstructorParams = localConstructorParams and 0x1.inv()
        }
        1 -> {
          // Key "leaveTypeId"
          leaveTypeId = nullableStringAdapter.fromJson(reader)
          // A duplicate key reads again and leaves this bit cleared; the last value wins.
          localConstructorParams = localConstructorParams and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x4 means both keys were seen. Because both defaults are null, an absent key and an
    // explicit null give the same object either way.
    return if (localConstructorParams == -0x4) {
      LeaveHistory.LeaveTypesItem(
          name = name,
          leaveTypeId = leaveTypeId
      )
    } else {
      // Signature is (String, String, int mask, marker); the trailing null stands in for the
      // marker argument.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LeaveHistory.LeaveTypesItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          leaveTypeId,
          localConstructorParams,
          null
      )
    }
  }

  /**
   * Writes a [LeaveHistory.LeaveTypesItem] as a JSON object.
   */
  override fun toJson(writer: JsonWriter, value_: LeaveHistory.LeaveTypesItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("leaveTypeId")
    nullableStringAdapter.toJson(writer, value_.leaveTypeId)
    writer.endObject()
  }
}
