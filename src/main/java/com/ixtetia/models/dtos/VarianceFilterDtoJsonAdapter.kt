/*
 * Converts VarianceFilterDto to and from JSON with Moshi. fromJson reads keys in any order, skips
 * unknown ones and decodes each value through one of three shared delegate adapters. It builds the
 * DTO directly, since no parameter has a default. Only excludeSchedulesFromActuals is required,
 * and every other property becomes null when it is absent or null in the JSON. toJson writes all
 * seven keys in declaration order.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VarianceFilterDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VarianceFilterDto>() {
    /**
     * Each name's position in this list is the index selectName returns, which must match the when
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "projectIds",
            "roleIds",
            "employeeIds",
            "fromDate",
            "toDate",
            "excludeSchedulesFromActuals",
            "asOfDate",
        )

    /**
     * One adapter serves all three id lists, and it yields null for a JSON null instead of
     * throwing.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "projectIds",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fromDate",
        )

    /**
     * This adapter is bound to the primitive boolean type because the property is a non-null
     * Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "excludeSchedulesFromActuals",
        )

    override fun toString(): String = "GeneratedJsonAdapter(VarianceFilterDto)"

    override fun fromJson(reader: JsonReader): VarianceFilterDto {
        var projectIds: List<String>? = null
        var roleIds: List<String>? = null
        var employeeIds: List<String>? = null
        var fromDate: String? = null
        var toDate: String? = null
        // The boxed Boolean lets null mark the key as not yet seen, which a primitive false could
        // not tell apart from a real false.
        var excludeSchedulesFromActuals: Boolean? = null
        var asOfDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also { reader.skipValue() }
                // An absent key and an explicit null both leave these lists null, and a repeated
                // key keeps its last value.
                0 -> projectIds = nullableListOfStringAdapter.fromJson(reader)
                1 -> roleIds = nullableListOfStringAdapter.fromJson(reader)
                2 -> employeeIds = nullableListOfStringAdapter.fromJson(reader)
                3 -> fromDate = nullableStringAdapter.fromJson(reader)
                4 -> toDate = nullableStringAdapter.fromJson(reader)
                5 ->
                    excludeSchedulesFromActuals =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "excludeSchedulesFromActuals",
                                "excludeSchedulesFromActuals",
                                reader,
                            )

                6 -> asOfDate = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The nullable properties need no presence check. Only excludeSchedulesFromActuals throws
        // missingProperty, so {"fromDate":"x"} reads without error but fails here.
        return VarianceFilterDto(
            projectIds = projectIds,
            roleIds = roleIds,
            employeeIds = employeeIds,
            fromDate = fromDate,
            toDate = toDate,
            excludeSchedulesFromActuals =
                excludeSchedulesFromActuals
                    ?: throw Util.missingProperty(
                        "excludeSchedulesFromActuals",
                        "excludeSchedulesFromActuals",
                        reader,
                    ),
            asOfDate = asOfDate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VarianceFilterDto?,
    ) {
        // A null value has no object form here, so callers that need to write null must wrap this
        // adapter instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null lists here, and the null date strings below, are written or dropped according to
        // the writer's serializeNulls setting.
        writer.name("projectIds")
        nullableListOfStringAdapter.toJson(writer, value.projectIds)

        writer.name("roleIds")
        nullableListOfStringAdapter.toJson(writer, value.roleIds)

        writer.name("employeeIds")
        nullableListOfStringAdapter.toJson(writer, value.employeeIds)

        writer.name("fromDate")
        nullableStringAdapter.toJson(writer, value.fromDate)

        writer.name("toDate")
        nullableStringAdapter.toJson(writer, value.toDate)

        writer.name("excludeSchedulesFromActuals")
        // This key is always written as true or false, since the property cannot be null.
        booleanAdapter.toJson(writer, value.excludeSchedulesFromActuals)

        writer.name("asOfDate")
        nullableStringAdapter.toJson(writer, value.asOfDate)

        writer.endObject()
    }
}
