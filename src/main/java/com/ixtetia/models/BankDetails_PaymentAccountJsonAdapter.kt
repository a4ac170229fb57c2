/*
 * Converts BankDetails.PaymentAccount to and from JSON objects. It combines a required string
 * identifier with an optional bank account, an optional pay split and an optional sort order. The
 * bank account and pay split go to whatever adapters Moshi has registered for those types, which
 * lets nested objects be read and written recursively. fromJson tracks which of the four keys
 * appeared in a bit mask. Using that mask, it either builds the object directly or passes the mask
 * to the cached defaults constructor so that missing properties take their declared defaults.
 * toJson writes all four names in declaration order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BankDetails_PaymentAccountJsonAdapter(moshi: Moshi) : JsonAdapter<BankDetails.PaymentAccount>() {
    /**
     * These positions, 0 to 3, must match the when branches in fromJson and the bits those
     * branches clear.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("employeePaymentAccountId", "bankAccount", "paySplit", "sortOrder")
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet<Annotation>(), "employeePaymentAccountId"
    )
    private val nullableBankAccountAdapter = moshi.adapter<BankDetails.PaymentAccount.BankAccount?>(
        BankDetails.PaymentAccount.BankAccount::class.java, emptySet<Annotation>(), "bankAccount"
    )
    private val nullablePaySplitAdapter = moshi.adapter<BankDetails.PaymentAccount.PaySplit?>(
        BankDetails.PaymentAccount.PaySplit::class.java, emptySet<Annotation>(), "paySplit"
    )
    /**
     * The boxed Integer type is used so that a JSON null can be read as a null sortOrder instead
     * of failing as a primitive int.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet<Annotation>(), "sortOrder"
    )

    /**
     * The constructor is resolved lazily and reused. A concurrent first use may resolve it twice,
     * and both threads store the same value.
     */
    @Volatile
    private var constructorRef: Constructor<BankDetails.PaymentAccount>? = null
    /**
     * Capacity 48 equals 21 prefix characters, plus 26 for "BankDetails.PaymentAccount", plus 1
     * for the parenthesis.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("BankDetails.PaymentAccount").append(')')
        }


    override fun fromJson(reader: JsonReader): BankDetails.PaymentAccount {
        var i = -1
        // Each local stays null until its key is read. A null here therefore doubles as the
        // placeholder handed to the defaults constructor for a key that never appeared.
        var employeePaymentAccountId: String? = null
        var bankAccount: BankDetails.PaymentAccount.BankAccount? = null
        var paySplit: BankDetails.PaymentAccount.PaySplit? = null
        var sortOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The identifier rejects an explicit JSON null with a data exception that
                    // names the property and the reader path. A missing key raises no error here
                    // and only leaves bit 0 set.
                    employeePaymentAccountId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "employeePaymentAccountId", "employeePaymentAccountId", reader
                        )
                    i = i and -2
                }
                1 -> {
                    // An explicit JSON null is accepted and still clears bit 1. So "bankAccount":
                    // null yields null even if the property declares a different default, while an
                    // absent key keeps that default.
                    bankAccount = nullableBankAccountAdapter.fromJson(reader)
                    i = i and -3
                }
                2 -> {
                    paySplit = nullablePaySplitAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    sortOrder = nullableIntAdapter.fromJson(reader)
                    i = i and -9
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 were all cleared. If the JSON holds only employeePaymentAccountId
        // and sortOrder, i becomes -1 and -2 and -9, which is -10. Its set bits 1 and 2 select the
        // defaults for bankAccount and paySplit.
        return if (i == -16) {
            // The cast cannot meet null here: reaching this branch means bit 0 was cleared, and
            // the string adapter has already rejected null.
            BankDetails.PaymentAccount(employeePaymentAccountId as String, bankAccount, paySplit, sortOrder)
        } else {
            val localConstructor =
                constructorRef ?: BankDetails.PaymentAccount::class.java.getDeclaredConstructor(
                    String::class.java, BankDetails.PaymentAccount.BankAccount::class.java, BankDetails.PaymentAccount.PaySplit::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // When employeePaymentAccountId was absent, null goes in with bit 0 set, and the
            // result depends on how PaymentAccount declares that parameter.
            localConstructor.newInstance(employeePaymentAccountId, bankAccount, paySplit, sortOrder, i, null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: BankDetails.PaymentAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Null properties are still handed to their adapters. The writer's null-serialization
            // setting decides whether those name and value pairs appear in the output.
            writer.beginObject()
            writer.name("employeePaymentAccountId")
            stringAdapter.toJson(writer, value_.employeePaymentAccountId)
            writer.name("bankAccount")
            nullableBankAccountAdapter.toJson(writer, value_.bankAccount)
            writer.name("paySplit")
            nullablePaySplitAdapter.toJson(writer, value_.paySplit)
            writer.name("sortOrder")
            nullableIntAdapter.toJson(writer, value_.sortOrder)
            writer.endObject()
        }
    }
}
