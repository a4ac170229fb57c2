/*
 * Converts EmployeeAccrualBalances to and from a JSON object with four keys. fromJson reads the
 * keys in any order into local variables, matching names against options, and builds the object
 * only after the closing brace. toJson writes all four keys in a fixed order. The three string
 * fields share one adapter, and the list adapter comes from the Moshi instance passed in, so that
 * instance must be able to adapt Balance.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [EmployeeAccrualBalances] の JSON アダプタ.
 */
class EmployeeAccrualBalancesJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeAccrualBalances>() {
    /**
     * The when in fromJson branches on indexes 0 to 3 in this order, so reordering these names
     * without the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("currentBalanceDate", "projectionDate", "balances", "projectionError")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currentBalanceDate")

    private val listOfNullableBalanceAdapter: JsonAdapter<List<EmployeeAccrualBalances.Balance>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EmployeeAccrualBalances.Balance::class.java),
            emptySet(),
            "balances",
        )

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("EmployeeAccrualBalances").append(')')
        }

    override fun fromJson(reader: JsonReader): EmployeeAccrualBalances {
        reader.beginObject()
        var currentBalanceDate: String? = null
        var projectionDate: String? = null
        var balances: List<EmployeeAccrualBalances.Balance>? = null
        var projectionError: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentBalanceDate = nullableStringAdapter.fromJson(reader)

                1 -> projectionDate = nullableStringAdapter.fromJson(reader)

                // An explicit JSON null for balances throws here, while a missing key is caught
                // after the loop; a repeated key simply overwrites the earlier value.
                2 -> balances = listOfNullableBalanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balances", "balances", reader)

                3 -> projectionError = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, which the three strings accept; balances alone
        // throws missingProperty, for example on {"projectionDate":null}.
        return EmployeeAccrualBalances(
            currentBalanceDate = currentBalanceDate,
            projectionDate = projectionDate,
            balances = balances ?: throw Util.missingProperty("balances", "balances", reader),
            projectionError = projectionError,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: EmployeeAccrualBalances?,
    ) {
        // Null is rejected here rather than written as JSON null; callers that need nulls wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentBalanceDate")
        nullableStringAdapter.toJson(writer, value.currentBalanceDate)
        writer.name("projectionDate")
        nullableStringAdapter.toJson(writer, value.projectionDate)
        writer.name("balances")
        listOfNullableBalanceAdapter.toJson(writer, value.balances)
        writer.name("projectionError")
        nullableStringAdapter.toJson(writer, value.projectionError)
        writer.endObject()
    }
}
