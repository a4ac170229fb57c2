/*
 * Converts TimeClockEmployee.AvailableProject.Department objects to and from JSON objects with
 * exactly two string keys, both read and written by one shared Moshi string adapter. Reading
 * tolerates extra or missing keys, and writing always emits both keys in a fixed order.
 */
package com.zalnevan.fragments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeClockEmployee_AvailableProject_DepartmentJsonAdapter(moshi: Moshi) :
    JsonAdapter<TimeClockEmployee.AvailableProject.Department>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "departmentId",
        "departmentName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "departmentId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TimeClockEmployee.AvailableProject.Department)"
    }

    override fun fromJson(reader: JsonReader): TimeClockEmployee.AvailableProject.Department {
        var departmentId: String? = null
        var departmentName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their value, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> departmentId = nullableStringAdapter.fromJson(reader)
                1 -> departmentName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key missing from the input and an explicit null both reach the constructor as null.
        return TimeClockEmployee.AvailableProject.Department(
            departmentId = departmentId,
            departmentName = departmentName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TimeClockEmployee.AvailableProject.Department?
    ) {
        // Throws for a null department; wrapping with nullSafe() makes null input write JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("departmentId")
        nullableStringAdapter.toJson(writer, value_.departmentId)
        writer.name("departmentName")
        nullableStringAdapter.toJson(writer, value_.departmentName)
        writer.endObject()
    }
}
