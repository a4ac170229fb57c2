/*
 * Reads and writes Timesheet.WorkOrderTask as a JSON object with nullable taskName,
 * startTimeOfDay, endTimeOfDay and durationHours. Parsing mirrors Timesheet.Task but uses the key
 * taskName instead of taskId, so the two payloads are not interchangeable: a taskId key would be
 * skipped here. Presence flags in mask0 choose between the primary constructor and a reflected
 * defaults constructor cached in constructorRef.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class Timesheet_WorkOrderTaskJsonAdapter(moshi: Moshi) : JsonAdapter<Timesheet.WorkOrderTask>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taskName", "startTimeOfDay", "endTimeOfDay", "durationHours")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "taskName")

    /**
     * The boxed Float type lets a JSON null decode to null instead of failing.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "durationHours")

    @Volatile
    private var constructorRef: Constructor<Timesheet.WorkOrderTask>? = null

    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(Timesheet.WorkOrderTask)") }
    }

    override fun fromJson(reader: JsonReader): Timesheet.WorkOrderTask {
        reader.beginObject()
        var taskName: String? = null
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        // Uses four low bits, one per key, cleared as each key is read; a complete object leaves
        // -16.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    taskName = nullableStringAdapter.fromJson(reader)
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

            return Timesheet.WorkOrderTask(
                    taskName = taskName,
                    startTimeOfDay = startTimeOfDay,
                    endTimeOfDay = endTimeOfDay,
                    durationHours = durationHours
            )
        } else {
            // Example: JSON with only taskName gives mask0 = -2, leaving bits 2, 4 and 8 set, so
            // the three time fields get their defaults. The parameter list ends with a primitive
            // int for the mask and then the marker type.
            val localConstructor = constructorRef ?:
            Timesheet.WorkOrderTask::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Float::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(taskName, startTimeOfDay, endTimeOfDay, durationHours, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Timesheet.WorkOrderTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written here. With a writer that drops null values, a null field's key
        // disappears from the output, and reading that output back takes the defaults branch.
        writer.beginObject()
        writer.name("taskName")
        nullableStringAdapter.toJson(writer, value_.taskName)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableFloatAdapter.toJson(writer, value_.durationHours)
        writer.endObject()
    }
}
