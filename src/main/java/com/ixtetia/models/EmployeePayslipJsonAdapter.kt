/*
 * Converts EmployeePayslip to and from JSON objects with Moshi, mapping eleven named keys to the
 * matching properties. Reading walks the object once and sends each key, by its position in the
 * options list, to a shared string, int or float adapter. It also records which properties were
 * seen in a bit mask. When all eleven were seen, the ordinary constructor builds the result;
 * otherwise the mask goes to the Kotlin default-arguments constructor, which is found by
 * reflection once and cached. Writing emits every key in a fixed order.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.jvm.internal.DefaultConstructorMarker

class EmployeePayslipJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeePayslip>() {
    /**
     * Key order here fixes the indices that selectName returns, so the when branches and the mask
     * bits below must follow this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paySlipId", "payRunNumber",
        "periodStart", "periodEnd", "paymentDate", "payRunDescription", "taxableIncome",
        "grossPay", "taxWithheld", "deductions", "netPay")

    /**
     * One adapter instance serves all five string properties, just as the int and float adapters
     * below are shared by their properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "paySlipId")

    /**
     * javaObjectType asks Moshi for the boxed Integer type, so a JSON null can be read as null
     * instead of failing as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "payRunNumber")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "taxableIncome")

    /**
     * Filled the first time a partial object is read and reused after that. Volatile makes a
     * constructor stored by one thread visible to others; two threads racing here may each look it
     * up, and both get an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EmployeePayslip>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EmployeePayslip").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeePayslip {
        var paySlipId: String? = null
        var payRunNumber: Int? = null
        var periodStart: String? = null
        var periodEnd: String? = null
        var paymentDate: String? = null
        var payRunDescription: String? = null
        var taxableIncome: Float? = null
        var grossPay: Float? = null
        var taxWithheld: Float? = null
        var deductions: Float? = null
        var netPay: Float? = null

        // Starts with all bits set. Bit n is cleared when the key at options index n is read, even
        // if that key's value is JSON null.
        var resultMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paySlipId = nullableStringAdapter.fromJson(reader)
                    resultMask = resultMask and 1.inv()
                }
                1 -> {
                    payRunNumber = nullableIntAdapter.fromJson(reader)
                    resultMask = resultMask and 2.inv()
                }
                2 -> {
                    periodStart = nullableStringAdapter.fromJson(reader)
                    resultMask = resultMask and 4.inv()
                }
                3 -> {
                    periodEnd = nullableStringAdapter.fromJson(reader)
                    resultMask = resultMask and 8.inv()
                }
                4 -> {
                    paymentDate = nullableStringAdapter.fromJson(reader)
                    resultMask = resultMask and 16.inv()
                }
                5 -> {
                    payRunDescription = nullableStringAdapter.fromJson(reader)
                    resultMask = resultMask and 32.inv()
                }
                6 -> {
                    taxableIncome = nullableFloatAdapter.fromJson(reader)
                    resultMask = resultMask and 64.inv()
                }
                7 -> {
                    grossPay = nullableFloatAdapter.fromJson(reader)
                    resultMask = resultMask and 128.inv()
                }
                8 -> {
                    taxWithheld = nullableFloatAdapter.fromJson(reader)
                    resultMask = resultMask and 256.inv()
                }
                9 -> {
                    deductions = nullableFloatAdapter.fromJson(reader)
                    resultMask = resultMask and 512.inv()
                }
                10 -> {
                    netPay = nullableFloatAdapter.fromJson(reader)
                    resultMask = resultMask and 1024.inv()
                }
            }
        }

        reader.endObject()

        // Every field was read: call the primary constructor directly
        return if (resultMask == 0x7FF.inv()) {
            EmployeePayslip(paySlipId, payRunNumber, periodStart, periodEnd, paymentDate,
                payRunDescription, taxableIncome, grossPay, taxWithheld, deductions, netPay)
        } else {
            // Some fields were absent: use the synthetic constructor that applies the defaults
            val localConstructor = this.constructorRef
                ?: EmployeePayslip::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { this.constructorRef = it }

            // Bits still set tell the constructor which parameters take their defaults. For
            // example, if only paySlipId and netPay were read, the mask is -1 with bits 0 and 10
            // cleared, so the other nine properties get their default null. The final null fills
            // the DefaultConstructorMarker parameter.
            localConstructor.newInstance(
                paySlipId, payRunNumber, periodStart, periodEnd, paymentDate, payRunDescription,
                taxableIncome, grossPay, taxWithheld, deductions, netPay, resultMask, null)
        }
    }

    /**
     * A null payslip is rejected here; callers that must write null need to wrap this adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, payslip: EmployeePayslip?) {
        if (payslip == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven keys are written in the same order as options. Moshi's writer drops a name
        // whose value is null unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("paySlipId")
        nullableStringAdapter.toJson(writer, payslip.paySlipId)
        writer.name("payRunNumber")
        nullableIntAdapter.toJson(writer, payslip.payRunNumber)
        writer.name("periodStart")
        nullableStringAdapter.toJson(writer, payslip.periodStart)
        writer.name("periodEnd")
        nullableStringAdapter.toJson(writer, payslip.periodEnd)
        writer.name("paymentDate")
        nullableStringAdapter.toJson(writer, payslip.paymentDate)
        writer.name("payRunDescription")
        nullableStringAdapter.toJson(writer, payslip.payRunDescription)
        writer.name("taxableIncome")
        nullableFloatAdapter.toJson(writer, payslip.taxableIncome)
        writer.name("grossPay")
        nullableFloatAdapter.toJson(writer, payslip.grossPay)
        writer.name("taxWithheld")
        nullableFloatAdapter.toJson(writer, payslip.taxWithheld)
        writer.name("deductions")
        nullableFloatAdapter.toJson(writer, payslip.deductions)
        writer.name("netPay")
        nullableFloatAdapter.toJson(writer, payslip.netPay)
        writer.endObject()
    }
}
