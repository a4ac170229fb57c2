/*
 * Converts TimeClockEmployee objects to and from JSON with Moshi, delegating each property to an
 * adapter resolved once in the constructor. Several of these adapters are shared among properties
 * of the same type. fromJson walks the object's keys, keeps the last value read for each known key
 * and clears one bit per property seen in a 19-bit mask. When every bit is cleared it calls the
 * primary constructor; otherwise it calls the reflectively found defaults constructor with the
 * mask, so absent properties take their declared defaults. toJson emits all 19 keys in the order
 * of the name table.
 */
package com.zalnevan.fragments.model

import com.ixtetia.models.Costing
import com.ixtetia.models.TimeClockEvent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class TimeClockEmployeeJsonAdapter(moshi: Moshi) : JsonAdapter<TimeClockEmployee>() {
    /**
     * Holds the synthetic defaults constructor once it has been found, so later partial inputs
     * skip the reflective lookup. It is volatile so that a constructor stored by one thread is
     * visible to other threads. Concurrent first calls may each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TimeClockEmployee>? = null

    /**
     * The index of each name is both its when branch and its bit in mask0. Adding, removing or
     * reordering a name requires changing all three places, the check constant and the constructor
     * call together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowBreaks",
        "availableProjects",
        "currentCosting",
        "currentState",
        "employeeId",
        "employeeNumber",
        "fullName",
        "firstName",
        "surname",
        "lastClockOnTime",
        "organizationId",
        "organizationName",
        "profilePictureUri",
        "statusTime",
        "timeClockTags",
        "enforcePicturesForPersonalApp",
        "unassignedTimeClockEntries",
        "eventsSinceLastClockOn",
        "iBeaconId"
    )

    /**
     * A single boxed-Boolean adapter reads both allowBreaks and enforcePicturesForPersonalApp, so
     * JSON null becomes Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowBreaks")

    /**
     * Moshi builds this list adapter from whatever adapter it holds for AvailableProject elements.
     */
    private val nullableListOfAvailableProjectAdapter: JsonAdapter<List<TimeClockEmployee.AvailableProject>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TimeClockEmployee.AvailableProject::class.java),
            emptySet(),
            "availableProjects"
        )

    private val nullableCostingAdapter: JsonAdapter<Costing?> =
        moshi.adapter(Costing::class.java, emptySet(), "currentCosting")

    /**
     * Shared by all twelve string properties, from currentState through iBeaconId; the name
     * argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "currentState")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "timeClockTags")

    /**
     * Reused for both unassignedTimeClockEntries and eventsSinceLastClockOn, since they have the
     * same element type.
     */
    private val nullableListOfTimeClockEventAdapter: JsonAdapter<List<TimeClockEvent>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TimeClockEvent::class.java),
            emptySet(),
            "unassignedTimeClockEntries"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(TimeClockEmployee)"
    }

    override fun fromJson(reader: JsonReader): TimeClockEmployee {
        // Every local starts as null. For a key that is absent, this null is never used as the
        // final value once the defaults constructor runs, because that property's bit is still
        // set.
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
        var unassignedTimeClockEntries: List<TimeClockEvent>? = null
        var eventsSinceLastClockOn: List<TimeClockEvent>? = null
        var iBeaconId: String? = null
        // One bit per property, cleared once that property has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are consumed with their entire value so that reading continues at the
            // next key. A repeated known key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Reading an explicit null still clears the bit, so null in the input is kept
                    // as null rather than replaced by a default.
                    allowBreaks = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    availableProjects = nullableListOfAvailableProjectAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    currentCosting = nullableCostingAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    currentState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    employeeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    employeeNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    surname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    lastClockOnTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    organizationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    organizationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    profilePictureUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    statusTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    timeClockTags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    enforcePicturesForPersonalApp = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    unassignedTimeClockEntries =
                        nullableListOfTimeClockEventAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    eventsSinceLastClockOn = nullableListOfTimeClockEventAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    iBeaconId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
            }
        }
        reader.endObject()
        // All 19 properties were present
        if (mask0 == -524288) {
            return TimeClockEmployee(
                allowBreaks = allowBreaks,
                availableProjects = availableProjects,
                currentCosting = currentCosting,
                currentState = currentState,
                employeeId = employeeId,
                employeeNumber = employeeNumber,
                fullName = fullName,
                firstName = firstName,
                surname = surname,
                lastClockOnTime = lastClockOnTime,
                organizationId = organizationId,
                organizationName = organizationName,
                profilePictureUri = profilePictureUri,
                statusTime = statusTime,
                timeClockTags = timeClockTags,
                enforcePicturesForPersonalApp = enforcePicturesForPersonalApp,
                unassignedTimeClockEntries = unassignedTimeClockEntries,
                eventsSinceLastClockOn = eventsSinceLastClockOn,
                iBeaconId = iBeaconId
            )
        }
        // Some properties were absent: the synthetic defaults constructor applies their default values
        val localConstructor: Constructor<TimeClockEmployee> = this.constructorRef
            ?: TimeClockEmployee::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType, List::class.java, Costing::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, Boolean::class.javaObjectType,
                List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The lookup above names 19 property types in declaration order, then the Int mask and the
        // marker type; any mismatch with TimeClockEmployee throws. Example: if only iBeaconId is
        // absent, bit 18 stays set and mask0 is -524288 + 262144 = -262144, so only iBeaconId
        // receives its default.
        return localConstructor.newInstance(
            allowBreaks, availableProjects, currentCosting, currentState, employeeId, employeeNumber, fullName,
            firstName, surname, lastClockOnTime, organizationId, organizationName, profilePictureUri, statusTime,
            timeClockTags, enforcePicturesForPersonalApp, unassignedTimeClockEntries, eventsSinceLastClockOn,
            iBeaconId, mask0, null
        )
    }

    /**
     * Null input throws instead of writing JSON null; callers that need null support wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TimeClockEmployee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the name table, null values included. The writer's
        // serializeNulls setting decides whether null entries are actually emitted.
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
        writer.name("unassignedTimeClockEntries")
        nullableListOfTimeClockEventAdapter.toJson(writer, value_.unassignedTimeClockEntries)
        writer.name("eventsSinceLastClockOn")
        nullableListOfTimeClockEventAdapter.toJson(writer, value_.eventsSinceLastClockOn)
        writer.name("iBeaconId")
        nullableStringAdapter.toJson(writer, value_.iBeaconId)
        writer.endObject()
    }
}
