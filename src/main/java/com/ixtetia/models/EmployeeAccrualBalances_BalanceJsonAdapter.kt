/*
 * Converts between JSON objects and EmployeeAccrualBalances.Balance values for Moshi. Reading
 * walks the object's keys and matches each against a fixed table of seventeen names. It hands the
 * accrualType value to an adapter looked up for the AccrualType class, and each of the sixteen
 * numeric values to one shared nullable Float adapter. Writing emits every key in the table's
 * order through the same two delegates, which are fetched from the Moshi instance once, at
 * construction.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmployeeAccrualBalances_BalanceJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeAccrualBalances.Balance>() {
  /**
   * The position of each name is the index selectName returns, and fromJson's when branches 0 to
   * 16 depend on it, so reordering or inserting a name here silently sends values to the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accrualType", "currentEntitledUnits", "currentProratedUnits",
      "currentEntitledAmount", "currentProratedAmount", "projectedEntitledUnits", "projectedProratedUnits",
      "projectedEntitledAmount", "projectedProratedAmount", "unitsApprovedBefore", "unitsApprovedAfter",
      "amountApprovedBefore", "amountApprovedAfter", "availableEntitledUnits", "availableProratedUnits",
      "availableEntitledAmount", "availableProratedAmount")

  /**
   * Typed as nullable so that a missing or null accrualType can be carried through to the Balance
   * constructor.
   */
  private val nullableAccrualTypeAdapter: JsonAdapter<EmployeeAccrualBalances.Balance.AccrualType?> = moshi.adapter(
      EmployeeAccrualBalances.Balance.AccrualType::class.java, emptySet(), "accrualType")

  /**
   * Float::class.javaObjectType is the boxed java.lang.Float, which can hold null. This single
   * instance serves all sixteen numeric keys, not only the one whose name is passed here.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "currentEntitledUnits")

  /**
   * The capacity 53 is exactly the output length: 21 characters for the prefix, 31 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(53).apply {
      append("GeneratedJsonAdapter(").append("EmployeeAccrualBalances.Balance").append(')')
      }.toString()

  /**
   * Every local starts as null, so a key absent from the input leaves its property null. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): EmployeeAccrualBalances.Balance {
    var accrualType: EmployeeAccrualBalances.Balance.AccrualType? = null
    var currentEntitledUnits: Float? = null
    var currentProratedUnits: Float? = null
    var currentEntitledAmount: Float? = null
    var currentProratedAmount: Float? = null
    var projectedEntitledUnits: Float? = null
    var projectedProratedUnits: Float? = null
    var projectedEntitledAmount: Float? = null
    var projectedProratedAmount: Float? = null
    var unitsApprovedBefore: Float? = null
    var unitsApprovedAfter: Float? = null
    var amountApprovedBefore: Float? = null
    var amountApprovedAfter: Float? = null
    var availableEntitledUnits: Float? = null
    var availableProratedUnits: Float? = null
    var availableEntitledAmount: Float? = null
    var availableProratedAmount: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name that is not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the unknown key's value unread, and the next selectName
          // call would then find a value where it expects a name.
          reader.skipValue()
        }
        // The whole nested JSON object is consumed by the delegate before control returns to this
        // loop.
        0 -> accrualType = nullableAccrualTypeAdapter.fromJson(reader)
        1 -> currentEntitledUnits = nullableFloatAdapter.fromJson(reader)
        2 -> currentProratedUnits = nullableFloatAdapter.fromJson(reader)
        3 -> currentEntitledAmount = nullableFloatAdapter.fromJson(reader)
        4 -> currentProratedAmount = nullableFloatAdapter.fromJson(reader)
        5 -> projectedEntitledUnits = nullableFloatAdapter.fromJson(reader)
        6 -> projectedProratedUnits = nullableFloatAdapter.fromJson(reader)
        7 -> projectedEntitledAmount = nullableFloatAdapter.fromJson(reader)
        8 -> projectedProratedAmount = nullableFloatAdapter.fromJson(reader)
        9 -> unitsApprovedBefore = nullableFloatAdapter.fromJson(reader)
        10 -> unitsApprovedAfter = nullableFloatAdapter.fromJson(reader)
        11 -> amountApprovedBefore = nullableFloatAdapter.fromJson(reader)
        12 -> amountApprovedAfter = nullableFloatAdapter.fromJson(reader)
        13 -> availableEntitledUnits = nullableFloatAdapter.fromJson(reader)
        14 -> availableProratedUnits = nullableFloatAdapter.fromJson(reader)
        15 -> availableEntitledAmount = nullableFloatAdapter.fromJson(reader)
        16 -> availableProratedAmount = nullableFloatAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace. It is only reached after hasNext reports that no keys remain.
    reader.endObject()
    // No property is checked for presence, so an empty JSON object still yields a Balance with
    // every field null.
    return EmployeeAccrualBalances.Balance(
        accrualType = accrualType,
        currentEntitledUnits = currentEntitledUnits,
        currentProratedUnits = currentProratedUnits,
        currentEntitledAmount = currentEntitledAmount,
        currentProratedAmount = currentProratedAmount,
        projectedEntitledUnits = projectedEntitledUnits,
        projectedProratedUnits = projectedProratedUnits,
        projectedEntitledAmount = projectedEntitledAmount,
        projectedProratedAmount = projectedProratedAmount,
        unitsApprovedBefore = unitsApprovedBefore,
        unitsApprovedAfter = unitsApprovedAfter,
        amountApprovedBefore = amountApprovedBefore,
        amountApprovedAfter = amountApprovedAfter,
        availableEntitledUnits = availableEntitledUnits,
        availableProratedUnits = availableProratedUnits,
        availableEntitledAmount = availableEntitledAmount,
        availableProratedAmount = availableProratedAmount
    )
  }

  /**
   * Only a null top-level Balance is rejected. Null fields inside a non-null Balance are passed on
   * to the delegates.
   */
  override fun toJson(writer: JsonWriter, balance: EmployeeAccrualBalances.Balance?) {
    if (balance == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      // Every one of the seventeen keys is written on each call, in the same order as the options
      // table, whether or not its value is null.
      writer.beginObject()
    writer.name("accrualType")
    nullableAccrualTypeAdapter.toJson(writer, balance.accrualType)
    writer.name("currentEntitledUnits")
    nullableFloatAdapter.toJson(writer, balance.currentEntitledUnits)
    writer.name("currentProratedUnits")
    nullableFloatAdapter.toJson(writer, balance.currentProratedUnits)
    writer.name("currentEntitledAmount")
    nullableFloatAdapter.toJson(writer, balance.currentEntitledAmount)
    writer.name("currentProratedAmount")
    nullableFloatAdapter.toJson(writer, balance.currentProratedAmount)
    writer.name("projectedEntitledUnits")
    nullableFloatAdapter.toJson(writer, balance.projectedEntitledUnits)
    writer.name("projectedProratedUnits")
    nullableFloatAdapter.toJson(writer, balance.projectedProratedUnits)
    writer.name("projectedEntitledAmount")
    nullableFloatAdapter.toJson(writer, balance.projectedEntitledAmount)
    writer.name("projectedProratedAmount")
    nullableFloatAdapter.toJson(writer, balance.projectedProratedAmount)
    writer.name("unitsApprovedBefore")
    nullableFloatAdapter.toJson(writer, balance.unitsApprovedBefore)
    writer.name("unitsApprovedAfter")
    nullableFloatAdapter.toJson(writer, balance.unitsApprovedAfter)
    writer.name("amountApprovedBefore")
    nullableFloatAdapter.toJson(writer, balance.amountApprovedBefore)
    writer.name("amountApprovedAfter")
    nullableFloatAdapter.toJson(writer, balance.amountApprovedAfter)
    writer.name("availableEntitledUnits")
    nullableFloatAdapter.toJson(writer, balance.availableEntitledUnits)
    writer.name("availableProratedUnits")
    nullableFloatAdapter.toJson(writer, balance.availableProratedUnits)
    writer.name("availableEntitledAmount")
    nullableFloatAdapter.toJson(writer, balance.availableEntitledAmount)
    writer.name("availableProratedAmount")
    nullableFloatAdapter.toJson(writer, balance.availableProratedAmount)
      // Closes the object opened above. Any key written between the two calls becomes part of this
      // JSON object.
      writer.endObject()
  }
}
