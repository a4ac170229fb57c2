package com.ixtetia.models.dtos

import ka.b0_2
import ka.q_2
import ka.t_2
import ka.y_2

class DailyDashboardEmployeeDto_TeamDashboardEntryItemModelJsonAdapter(moshi: b0_2) :
    q_2<DailyDashboardEmployeeDto.TeamDashboardEntryItemModel>() {

    /**
     * fromJson matches on these positions: "durationHours" is index 2 and goes to the float
     * adapter, and the other three indices go to the string adapter. Reordering the list breaks
     * that mapping.
     */
    private val options: t_2.a_2 = t_2.a_2.a(
        "startTimeOfDay",
        "endTimeOfDay",
        "durationHours",
        "description"
    )

    private val nullableStringAdapter: q_2<String?> =
        moshi.b(String::class.java, xc.y_2.s, "startTimeOfDay")

    /**
     * Only durationHours is numeric. The two times of day and the description are read as plain
     * strings.
     */
    private val nullableFloatAdapter: q_2<Float?> =
        moshi.b(Float::class.javaObjectType, xc.y_2.s, "durationHours")


    override fun toString(): String =
        "GeneratedJsonAdapter(DailyDashboardEmployeeDto.TeamDashboardEntryItemModel)"

    /**
     * All four fields may come back null when absent. A key repeated in the input keeps its last
     * value.
     */
    override fun fromJson(reader: t_2): DailyDashboardEmployeeDto.TeamDashboardEntryItemModel {
        reader.c()
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        var description: String? = null
        while (reader.D()) {
            when (reader.C0(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.N0()
                    reader.O0()
                }
                0 -> startTimeOfDay = nullableStringAdapter.fromJson(reader)
                1 -> endTimeOfDay = nullableStringAdapter.fromJson(reader)
                2 -> durationHours = nullableFloatAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.r()
        return DailyDashboardEmployeeDto.TeamDashboardEntryItemModel(
            startTimeOfDay = startTimeOfDay,
            endTimeOfDay = endTimeOfDay,
            durationHours = durationHours,
            description = description
        )
    }

    override fun toJson(
        writer: y_2,
        model: DailyDashboardEmployeeDto.TeamDashboardEntryItemModel?
    ) {
        // A null model throws instead of being written. Callers that may hold null need the
        // wrapping named in the message.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {

            writer.c()
            writer.N(("startTimeOfDay"))
            nullableStringAdapter.toJson(writer, model.startTimeOfDay)
            writer.N(("endTimeOfDay"))
            nullableStringAdapter.toJson(writer, model.endTimeOfDay)
            writer.N(("durationHours"))
            nullableFloatAdapter.toJson(writer, model.durationHours)
            writer.N(("description"))
            nullableStringAdapter.toJson(writer, model.description)
            writer.z()
        }
    }
}
