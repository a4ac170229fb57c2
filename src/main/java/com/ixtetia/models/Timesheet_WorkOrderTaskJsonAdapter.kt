package com.ixtetia.models

import java.lang.reflect.Constructor
import ka.b0_2
import ka.q_2
import ka.t_2
import ka.y_2
import la.c_2

/**
 * This has the same layout as the Task adapter, but it is keyed by taskName instead of taskId.
 */
class Timesheet_WorkOrderTaskJsonAdapter(moshi: b0_2) : q_2<Timesheet.WorkOrderTask>() {
    private val options: t_2.a_2 = t_2.a_2.a("taskName", "startTimeOfDay", "endTimeOfDay", "durationHours")

    private val nullableStringAdapter: q_2<String?> = moshi.b(String::class.java, emptySet(), "taskName")

    private val nullableFloatAdapter: q_2<Float?> = moshi.b(Float::class.javaObjectType, emptySet(), "durationHours")

    /**
     * The constructor is filled on the first partial read and reused. Volatile lets other threads
     * see it, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Timesheet.WorkOrderTask>? = null

    override fun toString(): String {
        return buildString(45) { append("GeneratedJsonAdapter(Timesheet.WorkOrderTask)") }
    }

    override fun fromJson(reader: t_2): Timesheet.WorkOrderTask {
        reader.c()
        var taskName: String? = null
        var startTimeOfDay: String? = null
        var endTimeOfDay: String? = null
        var durationHours: Float? = null
        // mask0 starts with all bits set, and reading option n clears bit n. So -16 means all four
        // names were seen.
        var mask0 = -1

        while (reader.D()) {
            when (reader.C0(options)) {
                -1 -> {
                    reader.N0()
                    reader.O0()
                }
                0 -> {
                    // A JSON null still counts as present, so the null is kept instead of the
                    // property's default.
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
        reader.r()
        // Every property was read: no defaults are needed, so the primary constructor is used.
        if (mask0 == -16) {

            return Timesheet.WorkOrderTask(
                    taskName = taskName,
                    startTimeOfDay = startTimeOfDay,
                    endTimeOfDay = endTimeOfDay,
                    durationHours = durationHours
            )
        } else {
            // Example: a body with only endTimeOfDay gives -1 and not 4 = -5. Bits 0, 1 and 3 stay
            // set, so those three parameters take their defaults.
            val localConstructor = constructorRef ?:
            Timesheet.WorkOrderTask::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Float::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            c_2.c
                    ).also { this.constructorRef = it }

            return localConstructor.newInstance(taskName, startTimeOfDay, endTimeOfDay, durationHours, mask0, null)
        }
    }

    override fun toJson(writer: y_2, value_: Timesheet.WorkOrderTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        writer.N("taskName")
        nullableStringAdapter.toJson(writer, value_.taskName)
        writer.N("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.N("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.N("durationHours")
        nullableFloatAdapter.toJson(writer, value_.durationHours)
        writer.z()
    }
}
