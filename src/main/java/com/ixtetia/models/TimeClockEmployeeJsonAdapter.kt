/*
 * Converts TimeClockEmployee to and from JSON through Moshi, covering eighteen keys. fromJson
 * reads the values into locals and clears one bit of a mask for each key it sees. If all eighteen
 * keys were present, it calls the primary constructor directly. Otherwise it calls the Kotlin
 * defaults constructor by reflection and passes the mask, so that absent properties are filled
 * from their declared defaults. That constructor is looked up once and cached in a volatile field
 * shared across calls; toJson writes all eighteen keys in a fixed order.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeClockEmployeeJsonAdapter(moshi: Moshi) : JsonAdapter<TimeClockEmployee>() {

    /**
     * A key at index i clears bit 1 shl i in fromJson; for example "employeeId" is index 4 and
     * clears 16. Reordering this list therefore shifts both the branches and the bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowBreaks", "availableProjects", "currentCosting", "currentState", "employeeId", "employeeNumber", "fullName", "firstName", "surname", "lastClockOnTime", "organizationId", "organizationName", "profilePictureUri", "statusTime", "timeClockTags", "enforcePicturesForPersonalApp", "eventsSinceLastClockOn", "iBeaconId")

    /**
     * The boxed Boolean adapter is shared by allowBreaks and enforcePicturesForPersonalApp, so a
     * JSON null reads as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowBreaks")

    private val nullableListOfAvailableProjectAdapter: JsonAdapter<List<TimeClockEmployee.AvailableProject>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TimeClockEmployee.AvailableProject::class.java), emptySet(), "availableProjects")

    private val nullableCostingAdapter: JsonAdapter<Costing?> = moshi.adapter(Costing::class.java, emptySet(), "currentCosting")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currentState")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "timeClockTags")

    private val nullableListOfTimeClockEventAdapter: JsonAdapter<List<TimeClockEvent>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TimeClockEvent::class.java), emptySet(), "eventsSinceLastClockOn")

    /**
     * Marked volatile so a constructor cached by one thread is visible to others; if two threads
     * race, both may look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TimeClockEmployee>? = null

    override fun fromJson(reader: JsonReader): TimeClockEmployee {
        // Each bit still set marks a property that was absent and keeps its default.
        var mask = -1
        // The mask starts at -1, so all 32 bits are set, but only the low 18 correspond to
        // properties.
        reader.beginObject()

        var allowBreaks: Boolean? = null
        var availableProjects: List<TimeClockEmployee.AvailableProject>? = null
        var currentCosting: Costing? = null
        var currentState: String? = null
        var employeeId: String? = null
        var employeeNumber: String? = null
        var fullName: String? = null
        var firstName: String? = null
        var surname: String? = null
        var lastClockOnTime: String? = null
        var organizationId: String? = null
        var organizationName: String? = null
        var profilePictureUri: String? = null
        var statusTime: String? = null
        var timeClockTags: List<String>? = null
        var enforcePicturesForPersonalApp: Boolean? = null
        var eventsSinceLastClockOn: List<TimeClockEvent>? = null
        var iBeaconId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null still clears the bit, so "allowBreaks": null reaches the
                // constructor as null rather than as the default.
                0 -> allowBreaks = nullableBooleanAdapter.fromJson(reader).also { mask = mask and 1.inv() }
                1 -> availableProjects = nullableListOfAvailableProjectAdapter.fromJson(reader).also { mask = mask and 2.inv() }
                2 -> currentCosting = nullableCostingAdapter.fromJson(reader).also { mask = mask and 4.inv() }
                3 -> currentState = nullableStringAdapter.fromJson(reader).also { mask = mask and 8.inv() }
                4 -> employeeId = nullableStringAdapter.fromJson(reader).also { mask = mask and 16.inv() }
                5 -> employeeNumber = nullableStringAdapter.fromJson(reader).also { mask = mask and 32.inv() }
                6 -> fullName = nullableStringAdapter.fromJson(reader).also { mask = mask and 64.inv() }
                7 -> firstName = nullableStringAdapter.fromJson(reader).also { mask = mask and 128.inv() }
                8 -> surname = nullableStringAdapter.fromJson(reader).also { mask = mask and 256.inv() }
                9 -> lastClockOnTime = nullableStringAdapter.fromJson(reader).also { mask = mask and 512.inv() }
                10 -> organizationId = nullableStringAdapter.fromJson(reader).also { mask = mask and 1024.inv() }
                11 -> organizationName = nullableStringAdapter.fromJson(reader).also { mask = mask and 2048.inv() }
                12 -> profilePictureUri = nullableStringAdapter.fromJson(reader).also { mask = mask and 4096.inv() }
                13 -> statusTime = nullableStringAdapter.fromJson(reader).also { mask = mask and 8192.inv() }
                14 -> timeClockTags = nullableListOfStringAdapter.fromJson(reader).also { mask = mask and 16384.inv() }
                // These three branches do the same work as the one-line branches above, clearing
                // bits 15, 16 and 17.
                15 -> {
                    enforcePicturesForPersonalApp = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    eventsSinceLastClockOn = nullableListOfTimeClockEventAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    iBeaconId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
            }
        }
        reader.endObject()
        // 262144 is 2^18, so -262144 is -1 with exactly the low 18 bits cleared, which means every
        // key from 0 to 17 was seen.
        if (mask == -262144) {
            return TimeClockEmployee(allowBreaks, availableProjects, currentCosting, currentState, employeeId, employeeNumber, fullName, firstName, surname, lastClockOnTime, organizationId, organizationName, profilePictureUri, statusTime, timeClockTags, enforcePicturesForPersonalApp, eventsSinceLastClockOn, iBeaconId, )
        } else {
            // Some properties were absent: use the synthetic defaults constructor.
            var constructorRef = this.constructorRef
            // The field is read once into a local, so the null check and the call below use the
            // same reference.
            if (constructorRef == null) {
                // The parameters are the eighteen property types in declaration order, then an Int
                // mask, then Moshi's constructor marker. Any change to the order or types of
                // TimeClockEmployee's properties must be mirrored here and in options.
                constructorRef = TimeClockEmployee::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, List::class.java, Costing::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType, List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // Locals for absent keys are still null here, and the mask marks which ones should
            // take defaults; the trailing null fills the marker parameter. For example, JSON
            // containing only employeeId gives mask -1 and 16.inv(), which is -17.
            return constructorRef.newInstance(allowBreaks, availableProjects, currentCosting, currentState, employeeId, employeeNumber, fullName, firstName, surname, lastClockOnTime, organizationId, organizationName, profilePictureUri, statusTime, timeClockTags, enforcePicturesForPersonalApp, eventsSinceLastClockOn, iBeaconId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimeClockEmployee?) {
        // A null value is rejected instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Every key is written, even when its value is null or was a default on reading; the
            // writer's serializeNulls setting decides whether null entries appear in the output.
            writer.beginObject()
            writer.name("allowBreaks")
            nullableBooleanAdapter.toJson(writer, value_.allowBreaks)
            writer.name("availableProjects")
            nullableListOfAvailableProjectAdapter.toJson(writer, value_.availableProjects)
            writer.name("currentCosting")
            nullableCostingAdapter.toJson(writer, value_.currentCosting)
            writer.name("currentState")
            nullableStringAdapter.toJson(writer, value_.currentState)
            writer.name("employeeId")
            nullableStringAdapter.toJson(writer, value_.employeeId)
            writer.name("employeeNumber")
            nullableStringAdapter.toJson(writer, value_.employeeNumber)
            writer.name("fullName")
            nullableStringAdapter.toJson(writer, value_.fullName)
            writer.name("firstName")
            nullableStringAdapter.toJson(writer, value_.firstName)
            writer.name("surname")
            nullableStringAdapter.toJson(writer, value_.surname)
            writer.name("lastClockOnTime")
            nullableStringAdapter.toJson(writer, value_.lastClockOnTime)
            writer.name("organizationId")
            nullableStringAdapter.toJson(writer, value_.organizationId)
            writer.name("organizationName")
            nullableStringAdapter.toJson(writer, value_.organizationName)
            writer.name("profilePictureUri")
            nullableStringAdapter.toJson(writer, value_.profilePictureUri)
            writer.name("statusTime")
            nullableStringAdapter.toJson(writer, value_.statusTime)
            writer.name("timeClockTags")
            nullableListOfStringAdapter.toJson(writer, value_.timeClockTags)
            writer.name("enforcePicturesForPersonalApp")
            nullableBooleanAdapter.toJson(writer, value_.enforcePicturesForPersonalApp)
            writer.name("eventsSinceLastClockOn")
            nullableListOfTimeClockEventAdapter.toJson(writer, value_.eventsSinceLastClockOn)
            writer.name("iBeaconId")
            nullableStringAdapter.toJson(writer, value_.iBeaconId)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity of 39 equals the length of "GeneratedJsonAdapter(TimeClockEmployee)": 21 +
        // 17 + 1.
        return StringBuilder(39).apply {
            append("GeneratedJsonAdapter(").append("TimeClockEmployee").append(')')
        }.toString()
    }
}
