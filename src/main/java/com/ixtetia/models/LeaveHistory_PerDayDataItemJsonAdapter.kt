/*
 * Converts LeaveHistory.PerDayDataItem to and from a JSON object with keys dayOfWeek, leaveType
 * and count. Values go through one nullable String adapter shared by both string keys and a
 * nullable Int adapter, both taken from Moshi at construction. fromJson records in a bit mask
 * which keys appeared; when all three did, it calls the primary constructor. Otherwise it calls
 * the synthetic defaults constructor by reflection, caching it in constructorRef, so absent keys
 * get their declared defaults. toJson writes all three keys in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter that reads and writes [LeaveHistory.PerDayDataItem] as JSON.
 */
class LeaveHistory_PerDayDataItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeaveHistory.PerDayDataItem>() {
  /**
   * Volatile makes a constructor stored by one thread visible to others without a lock; two
   * threads racing may both look it up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LeaveHistory.PerDayDataItem>? = null

  /**
   * The JSON keys of [LeaveHistory.PerDayDataItem], in the order used by [fromJson].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dayOfWeek", "leaveType", "count")

  /**
   * Adapters for the nullable string and integer fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dayOfWeek")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * Capacity 49 is the exact length: 21 characters of "GeneratedJsonAdapter(" plus 27 of
   * "LeaveHistory.PerDayDataItem" plus the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LeaveHistory.PerDayDataItem")
      append(')')
    }

  /**
   * Reads a JSON object into a [LeaveHistory.PerDayDataItem]; unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): LeaveHistory.PerDayDataItem {
    // Bits stay set for absent keys so the constructor applies their defaults.
    var localConstructorParams = -1
    var dayOfWeek: String? = null
    var leaveType: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the first entry of options; the branch numbers must follow that order.
        0 -> {
          // Key "dayOfWeek"
          dayOfWeek = nullableStringAdapter.fromJson(reader)
          // The mask starts at -1 with every bit set; clearing bit 0 marks dayOfWeek as present,
          // so -1 becomes -2.
          localConstructorParams = localConstructorParams and 0x1.inv()
        }
        1 -> {
          // Key "leaveType"
          leaveType = nullableStringAdapter.fromJson(reader)
          localConstructorParams = localConstructorParams and 0x2.inv()
        }
        2 -> {
          // Key "count"
          count = nullableIntAdapter.fromJson(reader)
          // Clearing bit 2 marks count as present; a JSON null still clears it and stores null.
          localConstructorParams = localConstructorParams and 0x4.inv()
        }
        -1 -> {
          // An unknown key's name and value are both consumed so the loop can continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x8 is -1 with the low three bits cleared, meaning every key appeared. If count is missing,
    // the mask is -1 and ~1 and ~2 = -4, so the else branch runs with bit 2 still set.
    return if (localConstructorParams == -0x8) {
      LeaveHistory.PerDayDataItem(
          dayOfWeek = dayOfWeek,
          leaveType = leaveType,
          count = count
      )
    } else {
      // The looked-up signature is the three fields, an int mask and the marker; count uses the
      // boxed Int because it is nullable, while the mask is a primitive int.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LeaveHistory.PerDayDataItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, whose only role is to tell this constructor
      // apart.
      localConstructor.newInstance(
          dayOfWeek,
          leaveType,
          count,
          localConstructorParams,
          null
      )
    }
  }

  /**
   * Writes a [LeaveHistory.PerDayDataItem] as a JSON object.
   */
  override fun toJson(writer: JsonWriter, value_: LeaveHistory.PerDayDataItem?) {
    // A null value is rejected here; nullSafe() wraps the adapter to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are always written in the same order as options, whatever order they had when read.
    writer.name("dayOfWeek")
    nullableStringAdapter.toJson(writer, value_.dayOfWeek)
    writer.name("leaveType")
    nullableStringAdapter.toJson(writer, value_.leaveType)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
