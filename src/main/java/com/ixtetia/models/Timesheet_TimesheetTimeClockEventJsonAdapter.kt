/*
 * Maps Timesheet.TimesheetTimeClockEvent to and from a JSON object with eleven optional keys,
 * using one delegate adapter per value type: Int, String, Boolean, Location and Costing. fromJson
 * fills locals from whichever keys appear and tracks their presence in mask0. It then calls the
 * primary constructor when all eleven were read, or the cached defaults constructor otherwise. Two
 * keys are renamed on the way in: JSON timestamp becomes the time property and JSON description
 * becomes eventType. toJson maps both back to their JSON names. The delegate adapters are fetched
 * once from the Moshi instance when the adapter is built, and both directions share them.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class Timesheet_TimesheetTimeClockEventJsonAdapter(moshi: Moshi) :
        JsonAdapter<Timesheet.TimesheetTimeClockEvent>() {
    /**
     * The index order must match the when branches in fromJson and the bit each branch clears:
     * index n clears bit 1 shl n, so index 10 clears 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "timeClockEventId")

    /**
     * One instance serves all six String keys: employeeSpecifiedTime, timestamp, description,
     * notes, fileId and employeeId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "employeeSpecifiedTime")

    /**
     * Shared by interventionRequired and fileExists; the boxed Boolean type lets a JSON null
     * decode to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "interventionRequired")

    /**
     * Location and Costing are read and written by whatever adapter the Moshi instance supplies
     * for those types.
     */
    private val nullableLocationAdapter: JsonAdapter<Location?> =
            moshi.adapter(Location::class.java, emptySet(), "location")

    private val nullableCostingAdapter: JsonAdapter<Costing?> =
            moshi.adapter(Costing::class.java, emptySet(), "costing")

    @Volatile private var constructorRef: Constructor<Timesheet.TimesheetTimeClockEvent>? = null

    override fun toString(): String {
        return buildString(55) {
            append("GeneratedJsonAdapter(Timesheet.TimesheetTimeClockEvent)")
        }
    }

    override fun fromJson(reader: JsonReader): Timesheet.TimesheetTimeClockEvent {
        reader.beginObject()
        // Uses the eleven low bits, one per key; a complete object leaves -1 and ~0x7FF = -2048.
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

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options is dropped along with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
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
        reader.endObject()
        // Every property was read: no defaults are needed, so the primary constructor is used.
        if (mask0 == -2048) {

            // Named arguments carry the renamed keys: timestamp goes to time and description goes
            // to eventType.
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
            // mask and the trailing Util.DEFAULT_CONSTRUCTOR_MARKER type. Boxed types stand for the nullable Int and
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
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.constructorRef = it }

            // Example: an object with only timeClockEventId and timestamp clears bits 0x1 and
            // 0x20, so mask0 is -34 and the other nine parameters take their defaults. Arguments
            // follow the parameter types above, with timestamp and description in the time and
            // eventType slots. The final null fills the marker slot.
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

    override fun toJson(writer: JsonWriter, value_: Timesheet.TimesheetTimeClockEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("timeClockEventId")
        nullableIntAdapter.toJson(writer, value_.timeClockEventId)
        writer.name("employeeSpecifiedTime")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedTime)
        writer.name("interventionRequired")
        nullableBooleanAdapter.toJson(writer, value_.interventionRequired)
        writer.name("fileExists")
        nullableBooleanAdapter.toJson(writer, value_.fileExists)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        // Writes the time property under the key timestamp and eventType under description,
        // matching the names fromJson expects.
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.eventType)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)
        writer.name("costing")
        nullableCostingAdapter.toJson(writer, value_.costing)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.endObject()
    }
}
