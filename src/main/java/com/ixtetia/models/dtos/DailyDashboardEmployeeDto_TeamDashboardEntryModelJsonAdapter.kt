/*
 * Converts TeamDashboardEntryModel values between JSON objects and Kotlin with Moshi, mapping
 * fourteen named keys to fourteen nullable fields. The constructor asks Moshi once for one adapter
 * per value type, and fromJson and toJson share them, so seven string fields use the same string
 * adapter and three flags the same boolean adapter. Reading matches each key against a prebuilt
 * Options table and keeps the value in a local, while writing emits every key in the table's
 * order. No key is required, and a key absent from the input leaves its field null.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DailyDashboardEmployeeDto_TeamDashboardEntryModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyDashboardEmployeeDto.TeamDashboardEntryModel?>() {
    /**
     * The position of each name here is the index selectName returns, and the branches in fromJson
     * depend on it, so a new key must be appended here and given a matching branch; reordering
     * would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalWorkedHours", "type", "timePeriodMode",
        "breaks", "period", "costing", "mandatoryTimesheets", "title", "leaveApplicationId",
        "timesheetId", "workScheduleId", "notes", "isPending", "isNotWorkedPublicHoliday"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "totalWorkedHours")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * MutableList::class.java is java.util.List at runtime, so Moshi is asked for a list whose
     * elements use the item model's adapter; period below reads a single value of that same item
     * type.
     */
    private val nullableListOfTeamDashboardEntryItemModelAdapter: JsonAdapter<List<DailyDashboardEmployeeDto.TeamDashboardEntryItemModel>?> =
        moshi.adapter<List<DailyDashboardEmployeeDto.TeamDashboardEntryItemModel>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                DailyDashboardEmployeeDto.TeamDashboardEntryItemModel::class.java
            ), emptySet(), "breaks"
        )

    private val nullableTeamDashboardEntryItemModelAdapter: JsonAdapter<DailyDashboardEmployeeDto.TeamDashboardEntryItemModel?> =
        moshi.adapter(
            DailyDashboardEmployeeDto.TeamDashboardEntryItemModel::class.java, emptySet(),
            "period"
        )

    private val nullableTeamDashboardCostingModelAdapter: JsonAdapter<DailyDashboardEmployeeDto.TeamDashboardCostingModel?> =
        moshi.adapter(
            DailyDashboardEmployeeDto.TeamDashboardCostingModel::class.java, emptySet(),
            "costing"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mandatoryTimesheets")

    override fun toString(): String = "GeneratedJsonAdapter(DailyDashboardEmployeeDto.TeamDashboardEntryModel)"

    /**
     * A JSON null where the object should be is not accepted, since beginObject requires an
     * object, so callers wanting null must wrap this adapter with nullSafe. For
     * {"type":"shift","extra":1,"isPending":true}, selectName yields 1, then -1, then 12, so type
     * is "shift", extra is skipped, isPending is true and the other eleven fields stay null.
     */
    override fun fromJson(reader: JsonReader): DailyDashboardEmployeeDto.TeamDashboardEntryModel? {
        reader.beginObject()


        var totalWorkedHours: Float? = null
        var type: String? = null
        var timePeriodMode: String? = null
        var breaks: List<DailyDashboardEmployeeDto.TeamDashboardEntryItemModel>? = null
        var period: DailyDashboardEmployeeDto.TeamDashboardEntryItemModel? = null
        var costing: DailyDashboardEmployeeDto.TeamDashboardCostingModel? = null
        var mandatoryTimesheets: Boolean? = null
        var title: String? = null
        var leaveApplicationId: String? = null
        var timesheetId: String? = null
        var workScheduleId: String? = null
        var notes: String? = null
        var isPending: Boolean? = null
        var isNotWorkedPublicHoliday: Boolean? = null

        // A key that appears twice is read twice and the later value wins, since each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 selectName has not consumed the unknown name, so it must be skipped
                    // before skipValue discards its value, which may be a whole nested object or
                    // array.
                    reader.skipName();
                    reader.skipValue();
                }

                0 -> totalWorkedHours = nullableFloatAdapter.fromJson(reader)

                1 -> type = nullableStringAdapter.fromJson(reader)

                2 -> timePeriodMode = nullableStringAdapter.fromJson(reader)

                3 -> breaks = nullableListOfTeamDashboardEntryItemModelAdapter.fromJson(reader)


                4 -> period = nullableTeamDashboardEntryItemModelAdapter.fromJson(reader)


                5 -> costing = nullableTeamDashboardCostingModelAdapter.fromJson(reader)

                6 -> mandatoryTimesheets = nullableBooleanAdapter.fromJson(reader)

                7 -> title = nullableStringAdapter.fromJson(reader)

                8 -> leaveApplicationId = nullableStringAdapter.fromJson(reader)

                9 -> timesheetId = nullableStringAdapter.fromJson(reader)

                10 -> workScheduleId = nullableStringAdapter.fromJson(reader)

                11 -> notes = nullableStringAdapter.fromJson(reader)

                12 -> isPending = nullableBooleanAdapter.fromJson(reader)

                13 -> isNotWorkedPublicHoliday = nullableBooleanAdapter.fromJson(reader)

            }
        }

        reader.endObject()
        // Arguments are positional, so their order must follow the model constructor's parameters;
        // a swap between two String fields would still compile and silently mix their values.
        return DailyDashboardEmployeeDto.TeamDashboardEntryModel(
            totalWorkedHours,
            type,
            timePeriodMode,
            breaks,
            period,
            costing,
            mandatoryTimesheets,
            title,
            leaveApplicationId,
            timesheetId,
            workScheduleId,
            notes,
            isPending,
            isNotWorkedPublicHoliday
        )
    }

    /**
     * Every key is written, including those whose value is null; whether a null key actually
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, model: DailyDashboardEmployeeDto.TeamDashboardEntryModel?) {
        if (model == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()


        writer.name("totalWorkedHours")
        nullableFloatAdapter.toJson(writer, model.totalWorkedHours)

        writer.name("type")
        nullableStringAdapter.toJson(writer, model.type)

        writer.name("timePeriodMode")
        nullableStringAdapter.toJson(writer, model.timePeriodMode)

        writer.name("breaks")
        nullableListOfTeamDashboardEntryItemModelAdapter.toJson(writer, model.breaks)

        writer.name("period")
        nullableTeamDashboardEntryItemModelAdapter.toJson(writer, model.period)

        writer.name("costing")
        nullableTeamDashboardCostingModelAdapter.toJson(writer, model.costing)

        writer.name("mandatoryTimesheets")
        nullableBooleanAdapter.toJson(writer, model.mandatoryTimesheets)

        writer.name("title")
        nullableStringAdapter.toJson(writer, model.title)

        writer.name("leaveApplicationId")
        nullableStringAdapter.toJson(writer, model.leaveApplicationId)

        writer.name("timesheetId")
        nullableStringAdapter.toJson(writer, model.timesheetId)

        writer.name("workScheduleId")
        nullableStringAdapter.toJson(writer, model.workScheduleId)

        writer.name("notes")
        nullableStringAdapter.toJson(writer, model.notes)

        writer.name("isPending")
        nullableBooleanAdapter.toJson(writer, model.isPending)

        writer.name("isNotWorkedPublicHoliday")
        nullableBooleanAdapter.toJson(writer, model.isNotWorkedPublicHoliday)

        writer.endObject();

    }
}
