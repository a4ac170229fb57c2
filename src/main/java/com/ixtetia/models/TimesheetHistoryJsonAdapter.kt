/*
 * Converts between a JSON object and TimesheetHistory, whose two properties are lists of nullable
 * strings that share one list adapter for reading and writing. Reading fills two local variables
 * from the known keys, skips any other key, and builds the result once the object closes. Writing
 * always emits both keys in the same order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [TimesheetHistory].
 */
public class TimesheetHistoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimesheetHistory>() {
  /**
   * selectName returns 0 for "adjustmentLog" and 1 for "approvalLog", so this order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adjustmentLog", "approvalLog")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "adjustmentLog")

  /**
   * The capacity 38 is the exact length of the result: 21 characters of the prefix, 16 of the type
   * name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TimesheetHistory").append(')')
  }

  public override fun fromJson(reader: JsonReader): TimesheetHistory {
    // An absent key leaves its property null, and a key given twice keeps its later value.
    var adjustmentLog: List<String?>? = null
    var approvalLog: List<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adjustmentLog = nullableListOfNullableStringAdapter.fromJson(reader)
        1 -> approvalLog = nullableListOfNullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimesheetHistory(
        adjustmentLog = adjustmentLog,
        approvalLog = approvalLog,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TimesheetHistory?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adjustmentLog")
    nullableListOfNullableStringAdapter.toJson(writer, value_.adjustmentLog)
    writer.name("approvalLog")
    nullableListOfNullableStringAdapter.toJson(writer, value_.approvalLog)
    writer.endObject()
  }
}
