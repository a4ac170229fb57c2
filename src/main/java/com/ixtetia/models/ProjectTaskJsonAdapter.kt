/*
 * Reads and writes ProjectTask as a JSON object with taskId and name keys. fromJson tracks the
 * keys it sees in a bitmask: if both were seen it calls the constructor directly, otherwise the
 * cached reflective defaults constructor fills in the missing ones with empty strings.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjectTaskJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectTask>() {

    private val options: JsonReader.Options = JsonReader.Options.of("taskId", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "taskId")

    @Volatile
    private var constructorRef: Constructor<ProjectTask>? = null

    /**
     * 33 is the length of GeneratedJsonAdapter(ProjectTask).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ProjectTask").append(
            ')')
    }

    override fun fromJson(reader: JsonReader): ProjectTask {
        var taskId: String? = null
        var name: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    taskId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both bits are cleared. With only name present the mask is -3, so bit 0 stays
        // set and taskId becomes ""; an explicit "taskId": null gives null instead.
        if (mask0 == -4) {
            return ProjectTask(
                taskId = taskId,
                name = name
            )
        }
        val localConstructor: Constructor<ProjectTask> = this.constructorRef ?:
        ProjectTask::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }

        return localConstructor.newInstance(taskId, name, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProjectTask?) {
        // Null input throws; callers writing nullable values must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("taskId")
        nullableStringAdapter.toJson(writer, value_.taskId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }
}
