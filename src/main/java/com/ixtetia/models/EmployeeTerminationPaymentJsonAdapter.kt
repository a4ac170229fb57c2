/*
 * Moshi adapter that converts JSON objects to EmployeeTerminationPayment values and back, with two
 * string fields and three float fields. fromJson reads each known name into a local and clears one
 * bit of a mask per field seen. It then calls the primary constructor when all five fields
 * appeared, or a reflected, cached defaults constructor when any are absent. toJson writes all
 * five fields in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class EmployeeTerminationPaymentJsonAdapter(moshi: Moshi) :
    JsonAdapter<EmployeeTerminationPayment>() {

    /**
     * The order of these names fixes the indices selectName returns, which the branches in
     * fromJson match by number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "financialYearTerminationPaymentSummaryId",
        "paymentDate",
        "taxableComponent",
        "taxFreeComponent",
        "taxWithheld"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "financialYearTerminationPaymentSummaryId"
        )

    /**
     * One boxed Float adapter serves all three amount fields; javaObjectType makes it a nullable
     * Float rather than a primitive.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "taxableComponent")

    /**
     * Caches the reflected defaults constructor; volatile so a lookup made on one thread is seen
     * by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EmployeeTerminationPayment>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EmployeeTerminationPayment").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeeTerminationPayment? {
        var financialYearTerminationPaymentSummaryId: String? = null
        var paymentDate: String? = null
        var taxableComponent: Float? = null
        var taxFreeComponent: Float? = null
        var taxWithheld: Float? = null
        // All bits start set, and each field read clears its own bit among the low five, so a bit
        // still set marks a field absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    financialYearTerminationPaymentSummaryId =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    paymentDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                2 -> {
                    taxableComponent = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }
                3 -> {
                    taxFreeComponent = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    taxWithheld = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every field was present; if only
        // paymentDate is missing, mask0 is -30 with bit 0x0002 still set, and the reflective
        // branch runs.
        if (mask0 == -32) {
            return EmployeeTerminationPayment(
                financialYearTerminationPaymentSummaryId = financialYearTerminationPaymentSummaryId,
                paymentDate = paymentDate,
                taxableComponent = taxableComponent,
                taxFreeComponent = taxFreeComponent,
                taxWithheld = taxWithheld
            )
        } else {
            // The signature is the five field types followed by an Int mask and a
            // DefaultConstructorMarker, which Kotlin generates for classes whose constructors have
            // default parameter values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: EmployeeTerminationPayment::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                .also { this.constructorRef = it }
            // Each bit set in mask0 makes the constructor use that parameter's default in place of
            // the null local passed here.
            return localConstructor.newInstance(
                financialYearTerminationPaymentSummaryId,
                paymentDate,
                taxableComponent,
                taxFreeComponent,
                taxWithheld,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeTerminationPayment?) {
        // Null input is rejected rather than written; callers that want JSON null wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("financialYearTerminationPaymentSummaryId")
        nullableStringAdapter.toJson(writer, value_.financialYearTerminationPaymentSummaryId)
        writer.name("paymentDate")
        nullableStringAdapter.toJson(writer, value_.paymentDate)
        writer.name("taxableComponent")
        nullableFloatAdapter.toJson(writer, value_.taxableComponent)
        writer.name("taxFreeComponent")
        nullableFloatAdapter.toJson(writer, value_.taxFreeComponent)
        writer.name("taxWithheld")
        nullableFloatAdapter.toJson(writer, value_.taxWithheld)
        writer.endObject()
    }
}
