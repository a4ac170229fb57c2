/*
 * Converts Superannuation.SuperContribution to and from JSON. The two numeric keys go through a
 * nullable Float adapter and the eight others through a nullable String adapter. fromJson collects
 * values by table index into nullable locals and constructs the object after the closing brace.
 * toJson writes all ten keys in the same order as the table.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Superannuation_SuperContributionJsonAdapter(moshi: Moshi) :
    JsonAdapter<Superannuation.SuperContribution>() {

    /**
     * Indices 0 and 1 are the Float fields and 2 to 9 the String fields. For example, selectName
     * returning 6 fills employeeSuperannuationContributionId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "minimumAmount", "ceaseDate", "commencementDate",
        "employeeId", "employeeSuperannuationAccountId", "employeeSuperannuationContributionId",
        "payItemDescription", "payItemId", "valueType"
    )

    /**
     * javaObjectType asks for the boxed java.lang.Float rather than primitive float, which lets
     * the adapter's type carry null.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "amount")
    /**
     * Shared by all eight String fields, even though it was requested under the ceaseDate name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ceaseDate")

    override fun toString(): String {
        // Capacity 54 is 21 characters of prefix, 32 of "Superannuation.SuperContribution" and 1
        // for the closing parenthesis.
        return StringBuilder(54).apply {
            append("GeneratedJsonAdapter(").append("Superannuation.SuperContribution").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): Superannuation.SuperContribution {
        reader.beginObject()
        // Each local starts null, so a missing key yields a null property and a duplicated key
        // keeps the later value.
        var amount: Float? = null
        var minimumAmount_: Float? = null
        var ceaseDate: String? = null
        var commencementDate: String? = null
        var employeeId: String? = null
        var employeeSuperannuationAccountId: String? = null
        var employeeSuperannuationContributionId: String? = null
        var payItemDescription: String? = null
        var payItemId: String? = null
        var valueType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are neither errors nor stored: the pending name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = nullableFloatAdapter.fromJson(reader)
                1 -> minimumAmount_ = nullableFloatAdapter.fromJson(reader)
                2 -> ceaseDate = nullableStringAdapter.fromJson(reader)
                3 -> commencementDate = nullableStringAdapter.fromJson(reader)
                4 -> employeeId = nullableStringAdapter.fromJson(reader)
                5 -> employeeSuperannuationAccountId = nullableStringAdapter.fromJson(reader)
                6 -> employeeSuperannuationContributionId = nullableStringAdapter.fromJson(reader)
                7 -> payItemDescription = nullableStringAdapter.fromJson(reader)
                8 -> payItemId = nullableStringAdapter.fromJson(reader)
                9 -> valueType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Ten positional arguments are passed. Swapping two of the same type, such as amount and
        // minimumAmount_, would still compile but would silently exchange the values.
        return Superannuation.SuperContribution(
            amount, minimumAmount_, ceaseDate, commencementDate, employeeId,
            employeeSuperannuationAccountId, employeeSuperannuationContributionId,
            payItemDescription, payItemId, valueType
        )
    }

    override fun toJson(writer: JsonWriter, value_: Superannuation.SuperContribution?) {
        // A null contribution is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableFloatAdapter.toJson(writer, value_.amount)
        writer.name("minimumAmount")
        nullableFloatAdapter.toJson(writer, value_.minimumAmount)
        writer.name("ceaseDate")
        nullableStringAdapter.toJson(writer, value_.ceaseDate)
        writer.name("commencementDate")
        nullableStringAdapter.toJson(writer, value_.commencementDate)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.name("employeeSuperannuationAccountId")
        nullableStringAdapter.toJson(writer, value_.employeeSuperannuationAccountId)
        writer.name("employeeSuperannuationContributionId")
        nullableStringAdapter.toJson(writer, value_.employeeSuperannuationContributionId)
        writer.name("payItemDescription")
        nullableStringAdapter.toJson(writer, value_.payItemDescription)
        writer.name("payItemId")
        nullableStringAdapter.toJson(writer, value_.payItemId)
        writer.name("valueType")
        nullableStringAdapter.toJson(writer, value_.valueType)
        writer.endObject()
    }
}
