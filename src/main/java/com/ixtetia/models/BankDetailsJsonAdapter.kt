/*
 * Converts BankDetails to and from JSON objects through Moshi, handing the boolean and the list of
 * payment accounts to adapters that the Moshi instance supplies at construction. fromJson accepts
 * the two keys in any order and records each one it sees by clearing a bit in a mask. It then
 * calls the primary constructor when both keys were seen; otherwise it calls the Kotlin defaults
 * constructor, which it finds by reflection and caches. toJson always writes both properties in a
 * fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BankDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<BankDetails>() {
    /**
     * Option indexes 0 and 1 are the branch numbers used in fromJson, and each index is also the
     * mask bit cleared there, so reordering these names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notPaidViaEFT", "paymentAccounts")
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "notPaidViaEFT"
    )
    private val mutableListOfPaymentAccountAdapter = moshi.adapter<MutableList<BankDetails.PaymentAccount>>(
        Types.newParameterizedType(
            List::class.java,
            BankDetails.PaymentAccount::class.java
        ), emptySet<Annotation>(), "paymentAccounts"
    )

    /**
     * The constructor is looked up on the first object that has a missing key. Two threads racing
     * here may both do the lookup, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BankDetails>? = null
    /**
     * Capacity 33 is the exact length of the result: 21 characters of prefix, 11 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("BankDetails").append(')')
        }


    override fun fromJson(reader: JsonReader): BankDetails {
        var i = -1
        // This starts as false rather than null because the reflective call unboxes it into a
        // primitive boolean parameter, and newInstance throws when it is given null for a
        // primitive.
        var notPaidViaEFT: Boolean? = false
        var paymentAccounts: MutableList<BankDetails.PaymentAccount>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notPaidViaEFT = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "notPaidViaEFT",
                            "notPaidViaEFT",
                            reader
                        )
                    // Clearing bit 0 marks the key as present. If the key appears twice, the later
                    // value replaces the first and the mask stays the same.
                    i = i and -2
                }
                1 -> {
                    paymentAccounts = mutableListOfPaymentAccountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentAccounts",
                            "paymentAccounts",
                            reader
                        )
                    i = i and -3
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so both values came from the JSON. With only
        // notPaidViaEFT present, i ends as -2; its set bit 1 tells the defaults constructor to use
        // the declared default for paymentAccounts.
        return if (i == -4) {
            BankDetails(notPaidViaEFT!!, paymentAccounts as MutableList<BankDetails.PaymentAccount>)
        } else {
            val localConstructor = constructorRef ?: BankDetails::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The final null fills the marker parameter that identifies the defaults constructor;
            // i is passed as its mask.
            localConstructor.newInstance(notPaidViaEFT, paymentAccounts, i, null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: BankDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("notPaidViaEFT")
            booleanAdapter.toJson(writer, value_.notPaidViaEFT)
            writer.name("paymentAccounts")
            mutableListOfPaymentAccountAdapter.toJson(writer, value_.paymentAccounts)
            writer.endObject()
        }
    }

}
