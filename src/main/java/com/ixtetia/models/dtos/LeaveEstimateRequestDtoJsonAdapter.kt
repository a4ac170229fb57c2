/*
 * Converts LeaveEstimateRequestDto to and from JSON with no required fields: every key may be
 * absent or null, and then maps to a null property. fromJson opens the object and matches each key
 * against an eight-name table. It reads the strings with one shared nullable adapter and the
 * part-day list with a list adapter built from a parameterized type, then builds the DTO after
 * endObject. toJson writes the eight names in the same fixed order.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.LeaveApplication
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LeaveEstimateRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveEstimateRequestDto>() {
    /**
     * The index of each name drives the when in fromJson; for example, "endDate" is 4 and
     * "partDays" is 7, so reordering the names without updating the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leaveApplicationId",
        "employeeId", "organizationId", "startDate", "endDate", "leaveTypeId", "leaveReasonId",
        "partDays")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "leaveApplicationId")

    /**
     * Built as a runtime List<PartDay> type because generic arguments are erased; the nullability
     * in the declared Kotlin type is not part of this lookup.
     */
    private val nullableListOfNullablePartDayAdapter: JsonAdapter<List<LeaveApplication.PartDay?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LeaveApplication.PartDay::class.java), emptySet(),
            "partDays")

    /**
     * Capacity 45 is 21 prefix characters, 23 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LeaveEstimateRequestDto").append(')') }

    override fun fromJson(reader: JsonReader): LeaveEstimateRequestDto {
        reader.beginObject()
        var leaveApplicationId: String? = null
        var employeeId: String? = null
        var organizationId: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var leaveTypeId: String? = null
        var leaveReasonId: String? = null
        var partDays: List<LeaveApplication.PartDay?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> leaveApplicationId = nullableStringAdapter.fromJson(reader)
                1 -> employeeId = nullableStringAdapter.fromJson(reader)
                2 -> organizationId = nullableStringAdapter.fromJson(reader)
                3 -> startDate = nullableStringAdapter.fromJson(reader)
                4 -> endDate = nullableStringAdapter.fromJson(reader)
                5 -> leaveTypeId = nullableStringAdapter.fromJson(reader)
                6 -> leaveReasonId = nullableStringAdapter.fromJson(reader)
                // A JSON null here yields a null list, not an empty one.
                7 -> partDays = nullableListOfNullablePartDayAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeaveEstimateRequestDto(
            leaveApplicationId = leaveApplicationId,
            employeeId = employeeId,
            organizationId = organizationId,
            startDate = startDate,
            endDate = endDate,
            leaveTypeId = leaveTypeId,
            leaveReasonId = leaveReasonId,
            partDays = partDays
        )
    }

    /**
     * Throws only when the DTO itself is null. Null fields inside it are passed on to the writer,
     * which may omit them depending on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LeaveEstimateRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leaveApplicationId")
        nullableStringAdapter.toJson(writer, value.leaveApplicationId)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value.employeeId)
        writer.name("organizationId")
        nullableStringAdapter.toJson(writer, value.organizationId)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.name("leaveTypeId")
        nullableStringAdapter.toJson(writer, value.leaveTypeId)
        writer.name("leaveReasonId")
        nullableStringAdapter.toJson(writer, value.leaveReasonId)
        writer.name("partDays")
        nullableListOfNullablePartDayAdapter.toJson(writer, value.partDays)
        writer.endObject()
    }
}
