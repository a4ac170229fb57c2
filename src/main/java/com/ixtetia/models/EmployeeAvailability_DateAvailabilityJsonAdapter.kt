/*
 * Converts between a JSON object and an EmployeeAvailability.DateAvailability with Moshi, covering
 * seven properties: six strings and a list of periods. The Moshi instance passed in supplies one
 * shared string adapter and a list adapter whose Period elements go through whatever adapter Moshi
 * holds for that type. fromJson collects each recognised key into a local, skips the rest, and
 * builds the object after the closing brace is consumed. toJson writes the same seven keys in one
 * fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmployeeAvailability_DateAvailabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeAvailability.DateAvailability>() {
    /**
     * The indices here are what selectName returns, so this order must match the when branches in
     * fromJson: "ceaseDate" sits at index 2 and lands in ceaseDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availabilitySourceType", "availabilityType",
        "ceaseDate", "commencementDate", "employeeDateAvailabilityId", "periods", "rosterEntryId")

    /**
     * One instance reads and writes all six String properties, even though the field name passed
     * is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "availabilitySourceType")

    private val nullableListOfNullablePeriodAdapter: JsonAdapter<List<EmployeeAvailability.Period?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmployeeAvailability.Period::class.java),
            emptySet(), "periods")

    /**
     * Capacity 59 is the exact length: 21 characters for the prefix with its parenthesis, 37 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("EmployeeAvailability.DateAvailability").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeeAvailability.DateAvailability {
        reader.beginObject()

        var availabilitySourceType: String? = null
        var availabilityType: String? = null
        var ceaseDate: String? = null
        var commencementDate: String? = null
        var employeeDateAvailabilityId: String? = null
        var periods: List<EmployeeAvailability.Period?>? = null
        var rosterEntryId: String? = null

        // A key absent from the input leaves its local null, and a repeated key overwrites the
        // earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> availabilitySourceType = nullableStringAdapter.fromJson(reader)
                1 -> availabilityType = nullableStringAdapter.fromJson(reader)
                2 -> ceaseDate = nullableStringAdapter.fromJson(reader)
                3 -> commencementDate = nullableStringAdapter.fromJson(reader)
                4 -> employeeDateAvailabilityId = nullableStringAdapter.fromJson(reader)
                5 -> periods = nullableListOfNullablePeriodAdapter.fromJson(reader)
                6 -> rosterEntryId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return EmployeeAvailability.DateAvailability(
            availabilitySourceType, availabilityType, ceaseDate, commencementDate,
            employeeDateAvailabilityId, periods, rosterEntryId
        )
    }

    override fun toJson(writer: JsonWriter, availability: EmployeeAvailability.DateAvailability?) {
        if (availability == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availabilitySourceType")
        nullableStringAdapter.toJson(writer, availability.availabilitySourceType)
        writer.name("availabilityType")
        nullableStringAdapter.toJson(writer, availability.availabilityType)
        writer.name("ceaseDate")
        nullableStringAdapter.toJson(writer, availability.ceaseDate)
        writer.name("commencementDate")
        nullableStringAdapter.toJson(writer, availability.commencementDate)
        writer.name("employeeDateAvailabilityId")
        nullableStringAdapter.toJson(writer, availability.employeeDateAvailabilityId)
        writer.name("periods")
        nullableListOfNullablePeriodAdapter.toJson(writer, availability.periods)
        writer.name("rosterEntryId")
        nullableStringAdapter.toJson(writer, availability.rosterEntryId)
        writer.endObject()
    }
}
