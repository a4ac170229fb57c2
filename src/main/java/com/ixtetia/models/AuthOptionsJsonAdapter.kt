/*
 * Maps AuthOptions to and from a JSON object with seven optional keys. fromJson starts every
 * property at null, then loops over the object's names. selectName turns each name into an index
 * into the options table, and that index picks the adapter and the local variable to fill. Unknown
 * names are skipped along with their values. After endObject the locals go straight to the
 * constructor, since every property is nullable and none has a default. toJson writes all seven
 * keys in the same order as the options table.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthOptions>() {
    /**
     * Index order here must match the numbered when branches in fromJson; reordering entries
     * without renumbering stores values in the wrong property, e.g. swapping userNameLabel and
     * region would put the region text into the label.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ssoEnabled",
        "isAutoRedirectEnabled",
        "persistentLoginEnabled",
        "userNameLabel",
        "region",
        "financialYearStartDate",
        "financialYearEndDate"
    )

    /**
     * Shared by all three Boolean properties, even though it is looked up under the ssoEnabled
     * name.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "ssoEnabled"
    )

    /**
     * Likewise shared by the four String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userNameLabel"
    )

    /**
     * Capacity 33 equals the length of the appended text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(AuthOptions)")
    }

    override fun fromJson(reader: JsonReader): AuthOptions {
        var ssoEnabled: Boolean? = null
        var isAutoRedirectEnabled: Boolean? = null
        var persistentLoginEnabled: Boolean? = null
        var userNameLabel: String? = null
        var region: String? = null
        var financialYearStartDate: String? = null
        var financialYearEndDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key overwrites the earlier value, and a JSON null or an absent key
            // leaves the property null.
            when (reader.selectName(this.options)) {
                0 -> ssoEnabled = nullableBooleanAdapter.fromJson(reader)
                1 -> isAutoRedirectEnabled = nullableBooleanAdapter.fromJson(reader)
                2 -> persistentLoginEnabled = nullableBooleanAdapter.fromJson(reader)
                3 -> userNameLabel = nullableStringAdapter.fromJson(reader)
                4 -> region = nullableStringAdapter.fromJson(reader)
                5 -> financialYearStartDate = nullableStringAdapter.fromJson(reader)
                6 -> financialYearEndDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthOptions(
            ssoEnabled = ssoEnabled,
            isAutoRedirectEnabled = isAutoRedirectEnabled,
            persistentLoginEnabled = persistentLoginEnabled,
            userNameLabel = userNameLabel,
            region = region,
            financialYearStartDate = financialYearStartDate,
            financialYearEndDate = financialYearEndDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthOptions?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in options-table order; null properties follow the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("ssoEnabled")
        nullableBooleanAdapter.toJson(writer, value_.ssoEnabled)
        writer.name("isAutoRedirectEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isAutoRedirectEnabled)
        writer.name("persistentLoginEnabled")
        nullableBooleanAdapter.toJson(writer, value_.persistentLoginEnabled)
        writer.name("userNameLabel")
        nullableStringAdapter.toJson(writer, value_.userNameLabel)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("financialYearStartDate")
        nullableStringAdapter.toJson(writer, value_.financialYearStartDate)
        writer.name("financialYearEndDate")
        nullableStringAdapter.toJson(writer, value_.financialYearEndDate)
        writer.endObject()
    }
}
