/*
 * Converts a project work order between a JSON object with projectWorkOrderId and
 * projectWorkOrderName and the WorkOrder model. Both fields go through one nullable string
 * adapter. Reading tolerates unknown and missing keys, while writing always names both fields in
 * the order listed in the options table.
 */
package com.zalnevan.fragments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeClockEmployee_AvailableProject_WorkOrderJsonAdapter(moshi: Moshi) : JsonAdapter<TimeClockEmployee.AvailableProject.WorkOrder>() {
    private val options = JsonReader.Options.of("projectWorkOrderId", "projectWorkOrderName")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "projectWorkOrderId")

    override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(TimeClockEmployee.AvailableProject.WorkOrder)") }

    override fun fromJson(reader: JsonReader): TimeClockEmployee.AvailableProject.WorkOrder {
        var projectWorkOrderId: String? = null
        var projectWorkOrderName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> projectWorkOrderId = nullableStringAdapter.fromJson(reader)
                1 -> projectWorkOrderName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeClockEmployee.AvailableProject.WorkOrder(projectWorkOrderId, projectWorkOrderName)
    }

    override fun toJson(writer: JsonWriter, value: TimeClockEmployee.AvailableProject.WorkOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectWorkOrderId")
        // A null projectWorkOrderId is passed to the adapter as JSON null. Whether the key then
        // appears in the output follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.projectWorkOrderId)
        writer.name("projectWorkOrderName")
        nullableStringAdapter.toJson(writer, value.projectWorkOrderName)
        writer.endObject()
    }
}
