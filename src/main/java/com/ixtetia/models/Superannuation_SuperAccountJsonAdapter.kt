/*
 * Converts Superannuation.SuperAccount values to and from JSON objects with Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed name table and sends the value to a
 * shared nullable String adapter or to a nested SmsfBankAccount adapter. It builds the account
 * after the object closes. toJson writes the same eleven keys in table order. Both delegate
 * adapters are fetched once at construction and reused on every call.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Superannuation_SuperAccountJsonAdapter(moshi: Moshi) : JsonAdapter<Superannuation.SuperAccount>() {

    /**
     * Index order here is the contract with the when branches in fromJson. selectName returns a
     * key's position, so "fundABN" yields 4 and lands in fundABN. Inserting or reordering a name
     * without shifting the branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ceaseDate", "commencementDate", "employeeId", "employeeSuperannuationAccountId", "fundABN", "fundESA",
        "fundName", "fundType", "fundUSI", "membershipNumber", "smsfBankAccount"
    )

    /**
     * One instance serves all ten String fields, even though only ceaseDate is named when it is
     * requested.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ceaseDate")
    private val nullableSmsfBankAccountAdapter: JsonAdapter<Superannuation.SuperAccount.SmsfBankAccount?> =
        moshi.adapter(Superannuation.SuperAccount.SmsfBankAccount::class.java, emptySet(), "smsfBankAccount")

    override fun toString(): String {
        // Capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for
        // "Superannuation.SuperAccount" and 1 for ")".
        return StringBuilder(49).apply {
            append("GeneratedJsonAdapter(").append("Superannuation.SuperAccount").append(')')
        }
            .toString()
    }

    override fun fromJson(reader: JsonReader): Superannuation.SuperAccount {
        reader.beginObject()
        // Fields start null, so an absent key stays null and a repeated key keeps its last value.
        var ceaseDate: String? = null
        var commencementDate: String? = null
        var employeeId: String? = null
        var employeeSuperannuationAccountId: String? = null
        var fundABN: String? = null
        var fundESA: String? = null
        var fundName: String? = null
        var fundType: String? = null
        var fundUSI: String? = null
        var membershipNumber: String? = null
        var smsfBankAccount: Superannuation.SuperAccount.SmsfBankAccount? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown key unconsumed, so its name and its whole value
                    // must both be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ceaseDate = nullableStringAdapter.fromJson(reader)
                1 -> commencementDate = nullableStringAdapter.fromJson(reader)
                2 -> employeeId = nullableStringAdapter.fromJson(reader)
                3 -> employeeSuperannuationAccountId = nullableStringAdapter.fromJson(reader)
                4 -> fundABN = nullableStringAdapter.fromJson(reader)
                5 -> fundESA = nullableStringAdapter.fromJson(reader)
                6 -> fundName = nullableStringAdapter.fromJson(reader)
                7 -> fundType = nullableStringAdapter.fromJson(reader)
                8 -> fundUSI = nullableStringAdapter.fromJson(reader)
                9 -> membershipNumber = nullableStringAdapter.fromJson(reader)
                10 -> smsfBankAccount = nullableSmsfBankAccountAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow the SuperAccount constructor's
        // parameter order rather than the options table.
        return Superannuation.SuperAccount(
            ceaseDate, commencementDate, employeeId, employeeSuperannuationAccountId, fundABN, fundESA, fundName,
            fundType, fundUSI, membershipNumber, smsfBankAccount
        )
    }

    override fun toJson(writer: JsonWriter, value_: Superannuation.SuperAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, null or not. Whether null fields actually appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("ceaseDate")
        nullableStringAdapter.toJson(writer, value_.ceaseDate)
        writer.name("commencementDate")
        nullableStringAdapter.toJson(writer, value_.commencementDate)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.name("employeeSuperannuationAccountId")
        nullableStringAdapter.toJson(writer, value_.employeeSuperannuationAccountId)
        writer.name("fundABN")
        nullableStringAdapter.toJson(writer, value_.fundABN)
        writer.name("fundESA")
        nullableStringAdapter.toJson(writer, value_.fundESA)
        writer.name("fundName")
        nullableStringAdapter.toJson(writer, value_.fundName)
        writer.name("fundType")
        nullableStringAdapter.toJson(writer, value_.fundType)
        writer.name("fundUSI")
        nullableStringAdapter.toJson(writer, value_.fundUSI)
        writer.name("membershipNumber")
        nullableStringAdapter.toJson(writer, value_.membershipNumber)
        writer.name("smsfBankAccount")
        nullableSmsfBankAccountAdapter.toJson(writer, value_.smsfBankAccount)
        writer.endObject()
    }
}
