/*
 * Converts between JSON objects and EmployeeAccrualBalances.Balance.AccrualType values for Moshi.
 * Reading matches keys against four names and passes the three text values to a shared nullable
 * String adapter and isLeave to a nullable Boolean adapter. Unknown keys are skipped. Writing
 * emits all four keys in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmployeeAccrualBalances_Balance_AccrualTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeeAccrualBalances.Balance.AccrualType>() {
  /**
   * Indexes 0 to 3 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "balanceType",
      "balanceVisibility", "isLeave")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The boxed Boolean type allows isLeave to be absent or null rather than forced to false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isLeave")

  /**
   * The capacity 65 equals the output length: 21 for the prefix, 43 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(65).apply {
      append("GeneratedJsonAdapter(").append("EmployeeAccrualBalances.Balance.AccrualType").append(')')
      }.toString()

  /**
   * Missing keys leave their property null. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): EmployeeAccrualBalances.Balance.AccrualType {
    var name: String? = null
    var balanceType: String? = null
    var balanceVisibility: String? = null
    var isLeave: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned at the next key.
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> balanceType = nullableStringAdapter.fromJson(reader)
        2 -> balanceVisibility = nullableStringAdapter.fromJson(reader)
        3 -> isLeave = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The object is built without any required-field check, so an empty JSON object gives an
    // AccrualType with all four properties null.
    return EmployeeAccrualBalances.Balance.AccrualType(
        name = name,
        balanceType = balanceType,
        balanceVisibility = balanceVisibility,
        isLeave = isLeave
    )
  }

  /**
   * A null AccrualType is rejected here. Its null properties are not rejected and are written
   * through the delegates.
   */
  override fun toJson(writer: JsonWriter, accrualType: EmployeeAccrualBalances.Balance.AccrualType?) {
    if (accrualType == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, accrualType.name)
    writer.name("balanceType")
    nullableStringAdapter.toJson(writer, accrualType.balanceType)
    writer.name("balanceVisibility")
    nullableStringAdapter.toJson(writer, accrualType.balanceVisibility)
    writer.name("isLeave")
    nullableBooleanAdapter.toJson(writer, accrualType.isLeave)
      // All four keys have been written at this point, in the order name, balanceType,
      // balanceVisibility, isLeave.
      writer.endObject()
  }
}
