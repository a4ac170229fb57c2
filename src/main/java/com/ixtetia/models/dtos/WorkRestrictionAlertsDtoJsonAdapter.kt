/*
 * Reads and writes WorkRestrictionAlertsDto as a JSON object with the keys employee, todaysDate
 * and alerts, using Moshi's streaming reader and writer. Each field goes through a child adapter
 * taken from the Moshi instance once, at construction. fromJson collects the values into locals
 * and then builds the DTO in one call.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.EmployeeProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WorkRestrictionAlertsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkRestrictionAlertsDto>() {

    /**
     * The key order here fixes the indices that selectName returns, and the when branches in
     * fromJson rely on them; reordering one without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("employee", "todaysDate", "alerts")

    private val nullableEmployeeProfileAdapter: JsonAdapter<EmployeeProfile?> =
        moshi.adapter(EmployeeProfile::class.java, emptySet(), "employee")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "todaysDate")

    private val nullableListOfWorkRestrictionAlertDtoAdapter = moshi.adapter<List<WorkRestrictionAlertsDto.WorkRestrictionAlertDto>?>(
        Types.newParameterizedType(List::class.java, WorkRestrictionAlertsDto.WorkRestrictionAlertDto::class.java),
        emptySet(),
        "alerts",
    )

    override fun toString(): String = "GeneratedJsonAdapter(WorkRestrictionAlertsDto)"

    override fun fromJson(reader: JsonReader): WorkRestrictionAlertsDto {
        var employee: EmployeeProfile? = null
        var todaysDate: String? = null
        var alerts: List<WorkRestrictionAlertsDto.WorkRestrictionAlertDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its local null, and a repeated key overwrites
            // the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> employee = nullableEmployeeProfileAdapter.fromJson(reader)
                1 -> todaysDate = nullableStringAdapter.fromJson(reader)
                2 -> alerts = nullableListOfWorkRestrictionAlertDtoAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()
        return WorkRestrictionAlertsDto(
            employee = employee,
            todaysDate = todaysDate,
            alerts = alerts,
        )
    }

    override fun toJson(writer: JsonWriter, dto: WorkRestrictionAlertsDto?) {
        // A null DTO is rejected rather than written as null; callers that need null output wrap
        // this adapter with nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employee")
        nullableEmployeeProfileAdapter.toJson(writer, dto.employee)
        writer.name("todaysDate")
        nullableStringAdapter.toJson(writer, dto.todaysDate)
        writer.name("alerts")
        nullableListOfWorkRestrictionAlertDtoAdapter.toJson(writer, dto.alerts)
        writer.endObject()
    }
}
