/*
 * Converts a shift type between a JSON object with shiftTypeId and shiftTypeName and the ShiftType
 * model. fromJson fills two nullable locals by matching each key's index in the options table and
 * skips names and values it does not recognise. It builds the model only after the closing brace,
 * so a missing key gives null. toJson refuses a null model and writes both keys in a fixed order.
 */
package com.zalnevan.fragments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeClockEmployee_AvailableProject_Role_ShiftTypeJsonAdapter(moshi: Moshi) : JsonAdapter<TimeClockEmployee.AvailableProject.Role.ShiftType>() {
    private val options = JsonReader.Options.of("shiftTypeId", "shiftTypeName")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "shiftTypeId")

    /**
     * The capacity 71 equals the length of the appended text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(71) { append("GeneratedJsonAdapter(TimeClockEmployee.AvailableProject.Role.ShiftType)") }

    override fun fromJson(reader: JsonReader): TimeClockEmployee.AvailableProject.Role.ShiftType {
        var shiftTypeId: String? = null
        var shiftTypeName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shiftTypeId = nullableStringAdapter.fromJson(reader)
                1 -> shiftTypeName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeClockEmployee.AvailableProject.Role.ShiftType(shiftTypeId, shiftTypeName)
    }

    /**
     * Throws rather than writing JSON null, so a caller that may pass null needs the nullSafe()
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: TimeClockEmployee.AvailableProject.Role.ShiftType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shiftTypeId")
        nullableStringAdapter.toJson(writer, value.shiftTypeId)
        writer.name("shiftTypeName")
        nullableStringAdapter.toJson(writer, value.shiftTypeName)
        writer.endObject()
    }
}
