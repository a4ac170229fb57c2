/*
 * Converts BankDetails.PaymentAccount.BankAccount to and from a flat JSON object of 23 optional
 * fields. Most of the fields are strings, plus two enums and a boolean. The strings all share one
 * nullable string adapter, and the enums and the boolean use adapters that Moshi resolves.
 * fromJson reads the keys in any order and clears one mask bit per key seen. It calls the primary
 * constructor only when all 23 keys appeared; otherwise it calls the cached defaults constructor
 * with the mask, so each missing field takes its declared default. toJson writes every field back
 * in the same order as these option names.
 */
package com.ixtetia.models

import com.ixtetia.enums.PayNowType
import com.ixtetia.enums.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BankDetails_PaymentAccount_BankAccountJsonAdapter(moshi: Moshi) :
    JsonAdapter<BankDetails.PaymentAccount.BankAccount>() {
    /**
     * The position of each name is both its when branch number and the mask bit it clears. For
     * example, "reference" at index 6 clears bit 6 with the value -65. Inserting a name anywhere
     * but the end shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bsb",
        "bankCode",
        "branchCode",
        "accountNumber",
        "accountName",
        "suffix",
        "reference",
        "beneficiaryAddress",
        "beneficiaryBankAddress",
        "beneficiaryBankCountryCode",
        "beneficiaryBankName",
        "intermediaryAccountNumber",
        "intermediaryAddress",
        "intermediaryCountryCode",
        "intermediaryName",
        "intermediarySwiftCode",
        "payNowType",
        "payNowValue",
        "paymentMethod",
        "paymentProductCode",
        "productCode",
        "swiftCode",
        "useIntermediary"
    )
    /**
     * One instance serves every String field. The "bsb" argument is passed to Moshi only as this
     * adapter's name, and the field list does not depend on it.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(), "bsb"
    )
    /**
     * The enum adapter comes from Moshi, so the enum's own rules decide how unknown names are
     * treated.
     */
    private val nullablePayNowTypeAdapter = moshi.adapter<PayNowType?>(
        PayNowType::class.java,
        emptySet<Annotation>(), "payNowType"
    )
    private val nullablePaymentMethodAdapter = moshi.adapter<PaymentMethod?>(
        PaymentMethod::class.java,
        emptySet<Annotation>(), "paymentMethod"
    )
    /**
     * The boxed Boolean class lets a JSON null map to a null useIntermediary.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(), "useIntermediary"
    )

    /**
     * This is filled on the first object whose JSON lacks some key, then reused. Concurrent first
     * calls at worst repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BankDetails.PaymentAccount.BankAccount>? = null
    /**
     * Capacity 60 is 21 prefix characters, plus 38 for the nested type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(").append("BankDetails.PaymentAccount.BankAccount")
                .append(')')
        }


    override fun fromJson(reader: JsonReader): BankDetails.PaymentAccount.BankAccount {
        // With 23 fields, bits 0 to 22 are used, which stays within the 32 bits of an Int, so a
        // single mask covers every field.
        var i = -1
        var bsb: String? = null
        var bankCode: String? = null
        var branchCode: String? = null
        var accountNumber: String? = null
        var accountName: String? = null
        var suffix: String? = null
        var reference: String? = null
        var beneficiaryAddress: String? = null
        var beneficiaryBankAddress: String? = null
        var beneficiaryBankCountryCode: String? = null
        var beneficiaryBankName: String? = null
        var intermediaryAccountNumber: String? = null
        var intermediaryAddress: String? = null
        var intermediaryCountryCode: String? = null
        var intermediaryName: String? = null
        var intermediarySwiftCode: String? = null
        var payNowType: PayNowType? = null
        var payNowValue: String? = null
        var paymentMethod: PaymentMethod? = null
        var paymentProductCode: String? = null
        var productCode: String? = null
        var swiftCode: String? = null
        var useIntermediary: Boolean? = null
        // Every field is nullable, so no key is required and an empty object {} is accepted. In
        // that case i stays -1 and every field takes its default.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bsb = nullableStringAdapter.fromJson(reader)
                    // Each branch clears its own bit with the complement of the bit value: -2 is
                    // the complement of 1 for index 0, and -3 is the complement of 2 for index 1.
                    i = i and -2
                }
                1 -> {
                    bankCode = nullableStringAdapter.fromJson(reader)
                    i = i and -3
                }
                2 -> {
                    branchCode = nullableStringAdapter.fromJson(reader)
                    i = i and -5
                }
                3 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)
                    i = i and -9
                }
                4 -> {
                    accountName = nullableStringAdapter.fromJson(reader)
                    // Index 4 clears bit 4; -17 is the complement of 16.
                    i = i and -17
                }
                5 -> {
                    suffix = nullableStringAdapter.fromJson(reader)
                    i = i and -33
                }
                6 -> {
                    reference = nullableStringAdapter.fromJson(reader)
                    i = i and -65
                }
                7 -> {
                    beneficiaryAddress = nullableStringAdapter.fromJson(reader)
                    i = i and -129
                }
                8 -> {
                    beneficiaryBankAddress = nullableStringAdapter.fromJson(reader)
                    i = i and -257
                }
                9 -> {
                    beneficiaryBankCountryCode = nullableStringAdapter.fromJson(reader)
                    i = i and -513
                }
                10 -> {
                    beneficiaryBankName = nullableStringAdapter.fromJson(reader)
                    // Index 10 clears bit 10; -1025 is the complement of 1024.
                    i = i and -1025
                }
                11 -> {
                    intermediaryAccountNumber = nullableStringAdapter.fromJson(reader)
                    i = i and -2049
                }
                12 -> {
                    intermediaryAddress = nullableStringAdapter.fromJson(reader)
                    i = i and -4097
                }
                13 -> {
                    intermediaryCountryCode = nullableStringAdapter.fromJson(reader)
                    i = i and -8193
                }
                14 -> {
                    intermediaryName = nullableStringAdapter.fromJson(reader)
                    i = i and -16385
                }
                15 -> {
                    intermediarySwiftCode = nullableStringAdapter.fromJson(reader)
                    i = i and -32769
                }
                16 -> {
                    payNowType = nullablePayNowTypeAdapter.fromJson(reader)
                    // This branch uses the PayNowType adapter instead of the shared string
                    // adapter. Index 16 clears the bit worth 65536.
                    i = i and -65537
                }
                17 -> {
                    payNowValue = nullableStringAdapter.fromJson(reader)
                    i = i and -131073
                }
                18 -> {
                    paymentMethod = nullablePaymentMethodAdapter.fromJson(reader)
                    // Index 18 uses the PaymentMethod adapter and clears the bit worth 262144.
                    i = i and -262145
                }
                19 -> {
                    paymentProductCode = nullableStringAdapter.fromJson(reader)
                    i = i and -524289
                }
                20 -> {
                    productCode = nullableStringAdapter.fromJson(reader)
                    i = i and -1048577
                }
                21 -> {
                    swiftCode = nullableStringAdapter.fromJson(reader)
                    i = i and -2097153
                }
                22 -> {
                    useIntermediary = nullableBooleanAdapter.fromJson(reader)
                    // The last field, useIntermediary, clears bit 22, the one worth 4194304.
                    i = i and -4194305
                }
            }
        }
        reader.endObject()
        // -8388608 is -1 shifted left by 23, so bits 0 to 22 are all clear and every key was
        // present. If only bsb and swiftCode arrive, every bit except 0 and 21 stays set, and all
        // other fields take their defaults.
        return if (i == -8388608) {
            BankDetails.PaymentAccount.BankAccount(
                bsb,
                bankCode,
                branchCode,
                accountNumber,
                accountName,
                suffix,
                reference,
                beneficiaryAddress,
                beneficiaryBankAddress,
                beneficiaryBankCountryCode,
                beneficiaryBankName,
                intermediaryAccountNumber,
                intermediaryAddress,
                intermediaryCountryCode,
                intermediaryName,
                intermediarySwiftCode,
                payNowType,
                payNowValue,
                paymentMethod,
                paymentProductCode,
                productCode,
                swiftCode,
                useIntermediary
            )
        } else {
            // The parameter types follow the property order, then add the Int mask and the marker
            // class. Reordering the properties of BankAccount means changing this list, the
            // options and both argument lists together.
            val localConstructor =
                constructorRef ?: BankDetails.PaymentAccount.BankAccount::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, PayNowType::class.java, String::class.java, PaymentMethod::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The arguments follow the same order as the constructor parameters, followed by the
            // mask i and a null marker.
            localConstructor.newInstance(
                bsb,
                bankCode,
                branchCode,
                accountNumber,
                accountName,
                suffix,
                reference,
                beneficiaryAddress,
                beneficiaryBankAddress,
                beneficiaryBankCountryCode,
                beneficiaryBankName,
                intermediaryAccountNumber,
                intermediaryAddress,
                intermediaryCountryCode,
                intermediaryName,
                intermediarySwiftCode,
                payNowType,
                payNowValue,
                paymentMethod,
                paymentProductCode,
                productCode,
                swiftCode,
                useIntermediary,
                i,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value_: BankDetails.PaymentAccount.BankAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Properties are written in the same order as the options list. Null values are still
            // passed on, and the writer's setting decides whether they appear.
            writer.beginObject()
            writer.name("bsb")
            nullableStringAdapter.toJson(writer, value_.bsb)
            writer.name("bankCode")
            nullableStringAdapter.toJson(writer, value_.bankCode)
            writer.name("branchCode")
            nullableStringAdapter.toJson(writer, value_.branchCode)
            writer.name("accountNumber")
            nullableStringAdapter.toJson(writer, value_.accountNumber)
            writer.name("accountName")
            nullableStringAdapter.toJson(writer, value_.accountName)
            writer.name("suffix")
            nullableStringAdapter.toJson(writer, value_.suffix)
            writer.name("reference")
            nullableStringAdapter.toJson(writer, value_.reference)
            writer.name("beneficiaryAddress")
            nullableStringAdapter.toJson(writer, value_.beneficiaryAddress)
            writer.name("beneficiaryBankAddress")
            nullableStringAdapter.toJson(writer, value_.beneficiaryBankAddress)
            writer.name("beneficiaryBankCountryCode")
            nullableStringAdapter.toJson(writer, value_.beneficiaryBankCountryCode)
            writer.name("beneficiaryBankName")
            nullableStringAdapter.toJson(writer, value_.beneficiaryBankName)
            writer.name("intermediaryAccountNumber")
            nullableStringAdapter.toJson(writer, value_.intermediaryAccountNumber)
            writer.name("intermediaryAddress")
            nullableStringAdapter.toJson(writer, value_.intermediaryAddress)
            writer.name("intermediaryCountryCode")
            nullableStringAdapter.toJson(writer, value_.intermediaryCountryCode)
            writer.name("intermediaryName")
            nullableStringAdapter.toJson(writer, value_.intermediaryName)
            writer.name("intermediarySwiftCode")
            nullableStringAdapter.toJson(writer, value_.intermediarySwiftCode)
            writer.name("payNowType")
            // The enum values go through their own adapters, so they are written in the same form
            // those adapters read.
            nullablePayNowTypeAdapter.toJson(writer, value_.payNowType)
            writer.name("payNowValue")
            nullableStringAdapter.toJson(writer, value_.payNowValue)
            writer.name("paymentMethod")
            nullablePaymentMethodAdapter.toJson(writer, value_.paymentMethod)
            writer.name("paymentProductCode")
            nullableStringAdapter.toJson(writer, value_.paymentProductCode)
            writer.name("productCode")
            nullableStringAdapter.toJson(writer, value_.productCode)
            writer.name("swiftCode")
            nullableStringAdapter.toJson(writer, value_.swiftCode)
            writer.name("useIntermediary")
            // The boolean is written last, matching its final position in the options.
            nullableBooleanAdapter.toJson(writer, value_.useIntermediary)
            writer.endObject()
        }
    }

}
