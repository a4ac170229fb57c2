/*
 * Converts BankDetails.PaymentAccount.PaySplit to and from a JSON object holding an optional split
 * type and an optional amount. fromJson clears one mask bit for each of the two keys it sees. It
 * builds the object directly when both were present, or calls the cached defaults constructor with
 * the mask when either was absent. toJson always writes type and then amount.
 */
package com.ixtetia.models

import com.ixtetia.enums.PaySplitType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BankDetails_PaymentAccount_PaySplitJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankDetails.PaymentAccount.PaySplit>() {
    /**
     * Index 0 is "type" and index 1 is "amount"; these are also the mask bits cleared in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")
    private val nullablePaySplitTypeAdapter = moshi.adapter<PaySplitType?>(
        PaySplitType::class.java,
        emptySet<Annotation>(), "type"
    )
    /**
     * The amount is held as a boxed Float, so JSON numbers are narrowed to single precision and a
     * JSON null becomes a null amount.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(
        Float::class.javaObjectType,
        emptySet<Annotation>(), "amount"
    )

    @Volatile
    private var constructorRef: Constructor<BankDetails.PaymentAccount.PaySplit>? = null
    /**
     * Capacity 57 is 21 prefix characters, plus 35 for the type name, plus 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("BankDetails.PaymentAccount.PaySplit")
                .append(')')
        }


    override fun fromJson(reader: JsonReader): BankDetails.PaymentAccount.PaySplit {
        // All bits start set, meaning "use the default" for both properties until their keys are
        // read.
        var i = -1
        var type: PaySplitType? = null
        var amount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullablePaySplitTypeAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so it replaces a declared default.
                    // Only an absent key keeps the default.
                    i = i and -2
                }
                1 -> {
                    amount = nullableFloatAdapter.fromJson(reader)
                    i = i and -3
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. With only "amount" present, i is -3; its set bit 0 makes
        // the defaults constructor use the declared default for type.
        return if (i == -4) {
            BankDetails.PaymentAccount.PaySplit(type, amount)
        } else {
            val localConstructor =
                constructorRef ?: BankDetails.PaymentAccount.PaySplit::class.java.getDeclaredConstructor(
                    PaySplitType::class.java, Float::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The null at the end fills the marker parameter of the defaults constructor.
            localConstructor.newInstance(type, amount, i, null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: BankDetails.PaymentAccount.PaySplit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            nullablePaySplitTypeAdapter.toJson(writer, value_.type)
            writer.name("amount")
            nullableFloatAdapter.toJson(writer, value_.amount)
            writer.endObject()
        }
    }
}
