/*
 * Reads and writes Timesheet.Task as a JSON object whose four keys are all nullable. fromJson
 * records in mask0 which keys were present. It calls the primary constructor when all four were
 * seen; otherwise it uses a reflected constructor that takes the mask, so absent keys get the
 * class's defaults. That constructor is looked up on the first incomplete object and cached in
 * constructorRef. toJson writes the four keys in options order.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class Timesheet_TaskJsonAdapter(moshi: Moshi) : JsonAdapter<Timesheet.Task>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taskId", "startTimeOfDay", "endTimeOfDay", "durationHours")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "taskId")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "durationHours")

    @Volatile
    private var constructorRef: Constructor<Timesheet.Task>? = null

    override fun toString(): String {
        return buildString(36) { append("GeneratedJsonAdapter(Timesheet.Task)") }
    }

    override fun fromJson(reader: JsonReader): Timesheet.Task {
        reader.beginObject()
        var taskId: String? = null
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        // All bits start set, and each key that is read clears its own bit, so a bit still set
        // means that key was absent. A key present with a JSON null still clears its bit, so the
        // constructor gets null rather than the default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    taskId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    startTimeOfDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    endTimeOfDay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    durationHours = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Every property was read: no defaults are needed, so the primary constructor is used.
        if (mask0 == -16) {

            return Timesheet.Task(
                    taskId = taskId,
                    startTimeOfDay = startTimeOfDay,
                    endTimeOfDay = endTimeOfDay,
                    durationHours = durationHours
            )
        } else {
            // Example: if only taskId and durationHours are present, mask0 is -1 and ~9 = -10.
            // Bits 2 and 4 stay set, so startTimeOfDay and endTimeOfDay take their defaults. The
            // types listed must match the constructor's parameters exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?:
            Timesheet.Task::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            return localConstructor.newInstance(taskId, startTimeOfDay, endTimeOfDay, durationHours, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Timesheet.Task?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskId")
        nullableStringAdapter.toJson(writer, value_.taskId)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableFloatAdapter.toJson(writer, value_.durationHours)
        writer.endObject()
    }
}
