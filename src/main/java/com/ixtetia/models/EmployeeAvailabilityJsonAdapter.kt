/*
 * Reads and writes EmployeeAvailability as a JSON object by hand for Moshi. Nested adapters are
 * looked up once from the Moshi instance at construction and reused for every call. fromJson walks
 * the object's names, maps each to an index through a fixed option table and hands its value to
 * the matching adapter, then builds the model once the object is closed. toJson writes the six
 * names in a fixed order, delegating each value to the same adapters.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmployeeAvailabilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeAvailability>() {

    /**
     * selectName returns an index into this order, and the branches in fromJson depend on it, so
     * reordering these names needs matching changes there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dateAvailabilities",
        "dayAvailabilities",
        "employeeFullName",
        "employeeId",
        "employeeNumber",
        "profilePictureUri"
    )
    /**
     * Looked up with no qualifier annotations; the last argument only names the field the adapter
     * is for.
     */
    private val nullableListOfDateAvailabilityAdapter: JsonAdapter<List<EmployeeAvailability.DateAvailability>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EmployeeAvailability.DateAvailability::class.java),
        emptySet(),
        "dateAvailabilities"
    )
    private val nullableMapOfStringDayAvailabilityAdapter: JsonAdapter<Map<String, EmployeeAvailability.DayAvailability>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            EmployeeAvailability.DayAvailability::class.java
        ),
        emptySet(),
        "dayAvailabilities"
    )
    /**
     * This one String adapter serves all four string fields, even though it is requested under the
     * employeeFullName name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "employeeFullName"
    )


    override fun fromJson(reader: JsonReader): EmployeeAvailability {
        reader.beginObject()
        // Every field starts as null, so a name missing from the JSON leaves that property null;
        // if a name appears twice, the last value wins.
        var dateAvailabilities: List<EmployeeAvailability.DateAvailability>? = null
        var dayAvailabilities: Map<String, EmployeeAvailability.DayAvailability>? = null
        var employeeFullName: String? = null
        var employeeId: String? = null
        var employeeNumber: String? = null
        var profilePictureUri: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The nested adapter consumes the whole value, and a JSON null comes back as null.
                0 -> dateAvailabilities = nullableListOfDateAvailabilityAdapter.fromJson(reader)
                1 -> dayAvailabilities = nullableMapOfStringDayAvailabilityAdapter.fromJson(reader)
                2 -> employeeFullName = nullableStringAdapter.fromJson(reader)
                3 -> employeeId = nullableStringAdapter.fromJson(reader)
                4 -> employeeNumber = nullableStringAdapter.fromJson(reader)
                5 -> profilePictureUri = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EmployeeAvailability(
            dateAvailabilities = dateAvailabilities,
            dayAvailabilities = dayAvailabilities,
            employeeFullName = employeeFullName,
            employeeId = employeeId,
            employeeNumber = employeeNumber,
            profilePictureUri = profilePictureUri
        )
    }

    override fun toJson(writer: JsonWriter, `value`: EmployeeAvailability?) {
        // Top-level null is rejected here; callers needing it must use a nullSafe wrapper.
        if (`value` == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null properties still go through their adapters; whether their names then appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("dateAvailabilities")
        nullableListOfDateAvailabilityAdapter.toJson(writer, `value`.dateAvailabilities)
        writer.name("dayAvailabilities")
        nullableMapOfStringDayAvailabilityAdapter.toJson(writer, `value`.dayAvailabilities)
        writer.name("employeeFullName")
        nullableStringAdapter.toJson(writer, `value`.employeeFullName)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, `value`.employeeId)
        writer.name("employeeNumber")
        nullableStringAdapter.toJson(writer, `value`.employeeNumber)
        writer.name("profilePictureUri")
        nullableStringAdapter.toJson(writer, `value`.profilePictureUri)
        writer.endObject()
    }

    /**
     * 42 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EmployeeAvailability").append(')')
    }
}
