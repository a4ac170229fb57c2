/*
 * Converts TeamDashboardEntryItemModel to and from JSON as three strings and one number,
 * durationHours, which has its own boxed Float delegate so it can be null. fromJson fills locals
 * by name in any order and skips unknown names. toJson writes the four names in the order of the
 * options list.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class DailyDashboardEmployeeDto_TeamDashboardEntryItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyDashboardEmployeeDto.TeamDashboardEntryItemModel>() {

    /**
     * Index order matches the when branches, so "durationHours" at index 2 is the only branch
     * routed to the Float delegate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startTimeOfDay",
        "endTimeOfDay",
        "durationHours",
        "description"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "startTimeOfDay")

    /**
     * Boxed Float, so a missing durationHours stays null. A JSON number such as 7.5 is stored as
     * 7.5f, and a value needing more than float precision is rounded to the nearest float.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "durationHours")


    override fun toString(): String =
        "GeneratedJsonAdapter(DailyDashboardEmployeeDto.TeamDashboardEntryItemModel)"

    /**
     * An empty object yields all four fields null, and a repeated name keeps its last value.
     */
    override fun fromJson(reader: JsonReader): DailyDashboardEmployeeDto.TeamDashboardEntryItemModel {
        reader.beginObject()
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                1 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                2 -> durationHours = nullableFloatAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DailyDashboardEmployeeDto.TeamDashboardEntryItemModel(
            startTimeOfDay = startTimeOfDay,
            endTimeOfDay = endTimeOfDay,
            durationHours = durationHours,
            description = description
        )
    }

    override fun toJson(
        writer: JsonWriter,
        model: DailyDashboardEmployeeDto.TeamDashboardEntryItemModel?
    ) {
        // A null model throws. Null fields are still written through their delegates, subject to
        // the writer's serializeNulls setting.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {

            writer.beginObject()
            writer.name("startTimeOfDay")
            nullableStringAdapter.toJson(writer, model.startTimeOfDay)
            writer.name("endTimeOfDay")
            nullableStringAdapter.toJson(writer, model.endTimeOfDay)
            writer.name("durationHours")
            nullableFloatAdapter.toJson(writer, model.durationHours)
            writer.name("description")
            nullableStringAdapter.toJson(writer, model.description)
            writer.endObject()
        }
    }
}
