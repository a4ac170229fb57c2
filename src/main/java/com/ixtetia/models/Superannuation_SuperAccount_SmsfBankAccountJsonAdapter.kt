/*
 * Reads and writes the four-field SmsfBankAccount JSON object, passing every field through one
 * shared nullable String adapter. Unknown keys are skipped, and absent ones stay null.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Superannuation_SuperAccount_SmsfBankAccountJsonAdapter(moshi: Moshi) :
    JsonAdapter<Superannuation.SuperAccount.SmsfBankAccount>() {

    /**
     * Positions 0 to 3 drive the when branches in fromJson, so "bsb" arrives as 2 and fills bsb.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountName", "accountNumber", "bsb", "reference")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "accountName")

    override fun toString(): String {
        // Capacity 65 is 21 for "GeneratedJsonAdapter(", 43 for the qualified type name and 1 for
        // ")".
        return StringBuilder(65).apply {
            append("GeneratedJsonAdapter(").append("Superannuation.SuperAccount.SmsfBankAccount").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): Superannuation.SuperAccount.SmsfBankAccount {
        reader.beginObject()
        var accountName: String? = null
        var accountNumber: String? = null
        var bsb: String? = null
        var reference_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped before the next key is examined.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accountName = nullableStringAdapter.fromJson(reader)
                1 -> accountNumber = nullableStringAdapter.fromJson(reader)
                2 -> bsb = nullableStringAdapter.fromJson(reader)
                3 -> reference_ = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Superannuation.SuperAccount.SmsfBankAccount(accountName, accountNumber, bsb, reference_)
    }

    override fun toJson(writer: JsonWriter, value_: Superannuation.SuperAccount.SmsfBankAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountName")
        nullableStringAdapter.toJson(writer, value_.accountName)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value_.accountNumber)
        writer.name("bsb")
        nullableStringAdapter.toJson(writer, value_.bsb)
        // This key must stay in step with index 3 of the options table, which fromJson passes as
        // the fourth constructor argument.
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value_.reference)
        writer.endObject()
    }
}
