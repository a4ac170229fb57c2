package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter that reads and writes [LeaveHistory] as JSON,
 * including its nested lists of [LeaveHistory.PerDayDataItem] and
 * [LeaveHistory.LeaveTypesItem].
 */
class LeaveHistoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LeaveHistory>() {
  /**
   * Looked up lazily on first use; Volatile makes the cached constructor visible across threads,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LeaveHistory>? = null

  /**
   * The JSON keys "perDayData" and "leaveTypes", in the order used by [fromJson].
   */
  private val options: JsonReader.Options = JsonReader.Options.of("perDayData", "leaveTypes")

  /**
   * Adapters for the two nullable lists.
   */
  private val nullableListOfNullablePerDayDataItemAdapter: JsonAdapter<List<LeaveHistory.PerDayDataItem>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      LeaveHistory.PerDayDataItem::class.java), emptySet(), "perDayData")

  private val nullableListOfNullableLeaveTypesItemAdapter: JsonAdapter<List<LeaveHistory.LeaveTypesItem>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      LeaveHistory.LeaveTypesItem::class.java), emptySet(), "leaveTypes")

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(LeaveHistory)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LeaveHistory")
      append(')')
    }

  /**
   * Reads a JSON object into a [LeaveHistory]; unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): LeaveHistory {
    // Bits stay set for absent keys so the constructor applies their defaults.
    var localConstructorParams = -1

    var perDayData: List<LeaveHistory.PerDayDataItem>? = null
    var leaveTypes: List<LeaveHistory.LeaveTypesItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          perDayData = nullableListOfNullablePerDayDataItemAdapter.fromJson(reader)
          // The bit is cleared whenever the key appears, even with a JSON null, so an explicit
          // null replaces the default.
          localConstructorParams = localConstructorParams and 0x1.inv()
        }
        1 -> {
          leaveTypes = nullableListOfNullableLeaveTypesItemAdapter.fromJson(reader)
          localConstructorParams = localConstructorParams and 0x2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x4 is -1 with bits 0 and 1 cleared, meaning both keys were present, so the primary
    // constructor can be called directly. If only "perDayData" appears, the mask is -2, bit 1
    // stays set and the synthetic path applies the default for leaveTypes.
    return if (localConstructorParams == -0x4) {
      LeaveHistory(
          perDayData = perDayData,
          leaveTypes = leaveTypes
      )
    } else {
      // The synthetic constructor takes both lists, the int mask of params to default, and a
      // marker parameter passed as null; the parameter types must match that signature exactly or
      // the lookup fails.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LeaveHistory::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          perDayData,
          leaveTypes,
          localConstructorParams,
          null
      )
    }
  }

  /**
   * Writes a [LeaveHistory] as a JSON object.
   */
  override fun toJson(writer: JsonWriter, value_: LeaveHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("perDayData")
    nullableListOfNullablePerDayDataItemAdapter.toJson(writer, value_.perDayData)
    writer.name("leaveTypes")
    nullableListOfNullableLeaveTypesItemAdapter.toJson(writer, value_.leaveTypes)
    writer.endObject()
  }
}
