package com.ixtetia.models

import java.lang.reflect.Constructor
import ka.b0_2
import ka.q_2
import ka.t_2
import ka.y_2
import la.c_2

/**
 * JSON names timestamp and description map to the properties time and eventType in both
 * directions. Every other name matches its property.
 */
class Timesheet_TimesheetTimeClockEventJsonAdapter(moshi: b0_2) :
        q_2<Timesheet.TimesheetTimeClockEvent>() {
    private val options: t_2.a_2 = t_2.a_2.a(
            "timeClockEventId",
            "employeeSpecifiedTime",
            "interventionRequired",
            "fileExists",
            "location",
            "timestamp",
            "description",
            "notes",
            "fileId",
            "costing",
            "employeeId"
    )

    private val nullableIntAdapter: q_2<Int?> =
            moshi.b(Int::class.javaObjectType, emptySet(), "timeClockEventId")

    private val nullableStringAdapter: q_2<String?> =
            moshi.b(String::class.java, emptySet(), "employeeSpecifiedTime")

    private val nullableBooleanAdapter: q_2<Boolean?> =
            moshi.b(Boolean::class.javaObjectType, emptySet(), "interventionRequired")

    private val nullableLocationAdapter: q_2<Location?> =
            moshi.b(Location::class.java, emptySet(), "location")

    private val nullableCostingAdapter: q_2<Costing?> =
            moshi.b(Costing::class.java, emptySet(), "costing")

    /**
     * The constructor is cached after the first partial read. Volatile makes the stored reference
     * visible across threads, and a race only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<Timesheet.TimesheetTimeClockEvent>? = null

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(Timesheet.TimesheetTimeClockEvent)")
        }
    }

    override fun fromJson(reader: t_2): Timesheet.TimesheetTimeClockEvent {
        reader.c()
        // mask0 tracks which of the 11 names were read: bit n clears when the nth entry of options
        // is seen.
        var mask0 = -1
        var timeClockEventId: Int? = null
        var employeeSpecifiedTime: String? = null
        var interventionRequired: Boolean? = null
        var fileExists: Boolean? = null
        var location: Location? = null
        var timestamp: String? = null
        var description: String? = null
        var notes: String? = null
        var fileId: String? = null
        var costing: Costing? = null
        var employeeId: String? = null

        while (reader.D()) {
            when (reader.C0(options)) {
                -1 -> {
                    reader.N0()
                    reader.O0()
                }
                0 -> {
                    timeClockEventId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    employeeSpecifiedTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    interventionRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    fileExists = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    // From index 4 on, the bits are written in hex: 0x10 is bit 4, up to 0x400 for
                    // bit 10.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    fileId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    costing = nullableCostingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    employeeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        // -2048 is -1 with the low 11 bits cleared, so every listed key was seen at least once,
        // even if its value was null.
        reader.r()
        // Every property was read: no defaults are needed, so the primary constructor is used.
        if (mask0 == -2048) {

            // timestamp feeds time and description feeds eventType. Renaming either property must
            // keep these pairings and the ones in toJson.
            return Timesheet.TimesheetTimeClockEvent(
                    timeClockEventId = timeClockEventId,
                    employeeSpecifiedTime = employeeSpecifiedTime,
                    interventionRequired = interventionRequired,
                    fileExists = fileExists,
                    location = location,
                    time = timestamp,
                    eventType = description,
                    notes = notes,
                    fileId = fileId,
                    costing = costing,
                    employeeId = employeeId
            )
        } else {
            // Parameter types follow the declared property order, then a primitive int for the
            // mask and the trailing c_2.c type. Boxed types stand for the nullable Int and
            // Booleans.
            val localConstructor = constructorRef ?:
            Timesheet.TimesheetTimeClockEvent::class.java
                    .getDeclaredConstructor(
                            Int::class.javaObjectType,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Location::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Costing::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            c_2.c
                    )
                    .also { this.constructorRef = it }

            // Arguments go in the same order as the types above. The final null fills the trailing
            // parameter.
            return localConstructor.newInstance(
                    timeClockEventId,
                    employeeSpecifiedTime,
                    interventionRequired,
                    fileExists,
                    location,
                    timestamp,
                    description,
                    notes,
                    fileId,
                    costing,
                    employeeId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: y_2, value_: Timesheet.TimesheetTimeClockEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.c()
        writer.N("timeClockEventId")
        nullableIntAdapter.toJson(writer, value_.timeClockEventId)
        writer.N("employeeSpecifiedTime")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedTime)
        writer.N("interventionRequired")
        nullableBooleanAdapter.toJson(writer, value_.interventionRequired)
        writer.N("fileExists")
        nullableBooleanAdapter.toJson(writer, value_.fileExists)
        writer.N("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        // time is written under the key timestamp and eventType under description, so reading this
        // output back yields the same properties.
        writer.N("timestamp")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.N("description")
        nullableStringAdapter.toJson(writer, value_.eventType)
        writer.N("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.N("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)
        writer.N("costing")
        nullableCostingAdapter.toJson(writer, value_.costing)
        writer.N("employeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.z()
    }
}
