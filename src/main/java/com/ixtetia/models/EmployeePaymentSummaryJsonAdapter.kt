/*
 * Converts between a JSON object and an `EmployeePaymentSummary`. Because every constructor
 * parameter has a default, `fromJson` tracks which keys were present in a bitmask. When all six
 * keys appear, it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so absent keys get their declared defaults. `toJson` writes all
 * six fields in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import java.lang.reflect.Constructor

class EmployeePaymentSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeePaymentSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("financialYearIndividualPaymentSummaryId",
      "fromDate", "toDate", "grossPayments", "totalTaxWithheld", "totalAllowance")

  /**
   * This one adapter serves all three String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "financialYearIndividualPaymentSummaryId")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "grossPayments")

  /**
   * The capacity of 44 matches "GeneratedJsonAdapter(EmployeePaymentSummary)": 21 + 22 + 1
   * characters.
   */
  public override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("EmployeePaymentSummary").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<EmployeePaymentSummary>? = null

  public override fun fromJson(reader: JsonReader): EmployeePaymentSummary {
    var financialYearIndividualPaymentSummaryId: String? = null
    var fromDate: String? = null
    var toDate: String? = null
    var grossPayments: Float? = null
    var totalTaxWithheld: Float? = null
    var totalAllowance: Float? = null
    // Bit i stays set while parameter i has not been seen. The bits are cleared in the same order
    // as `options`.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          financialYearIndividualPaymentSummaryId = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is a JSON null, so an explicit null gives null
          // here instead of the default "".
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          fromDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          toDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          grossPayments = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          totalTaxWithheld = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          totalAllowance = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means the low six bits are all cleared. For example, if only "fromDate" and
    // "grossPayments" are present, mask0 is 0xfffffff5, so this branch is skipped.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EmployeePaymentSummary(
          financialYearIndividualPaymentSummaryId = financialYearIndividualPaymentSummaryId,
          fromDate = fromDate,
          toDate = toDate,
          grossPayments = grossPayments,
          totalTaxWithheld = totalTaxWithheld,
          totalAllowance = totalAllowance)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EmployeePaymentSummary> =
          this.constructorRef ?: EmployeePaymentSummary::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Float::class.javaObjectType,
          Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters take their defaults. With mask
      // 0xfffffff5, the id and `toDate` become "" and `totalTaxWithheld` and `totalAllowance`
      // become null.
      localConstructor.newInstance(
          financialYearIndividualPaymentSummaryId, fromDate, toDate, grossPayments,
          totalTaxWithheld, totalAllowance, mask0, null)
    }
  }

  /**
   * A null value throws here unless the adapter is wrapped with `nullSafe()`.
   */
  public override fun toJson(writer: JsonWriter, value_: EmployeePaymentSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("financialYearIndividualPaymentSummaryId")
    nullableStringAdapter.toJson(writer, value_.financialYearIndividualPaymentSummaryId)
    writer.name("fromDate")
    nullableStringAdapter.toJson(writer, value_.fromDate)
    writer.name("toDate")
    nullableStringAdapter.toJson(writer, value_.toDate)
    writer.name("grossPayments")
    nullableFloatAdapter.toJson(writer, value_.grossPayments)
    writer.name("totalTaxWithheld")
    nullableFloatAdapter.toJson(writer, value_.totalTaxWithheld)
    writer.name("totalAllowance")
    nullableFloatAdapter.toJson(writer, value_.totalAllowance)
    writer.endObject()
  }
}
