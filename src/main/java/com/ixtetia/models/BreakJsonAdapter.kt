/*
 * Converts Break to and from a JSON object with six named properties through Moshi's string and
 * float adapters. fromJson matches each name to its index in options, stores the value, and clears
 * that property's bit in a mask. If all six appear, it calls the primary constructor. Otherwise it
 * calls Break's reflected default-argument constructor, cached in constructorRef, so that absent
 * properties take their declared defaults. toJson writes all six names in a fixed order.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BreakJsonAdapter(moshi: Moshi) : JsonAdapter<Break>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches and
     * the constructor arguments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description", "startTimeOfDay", "endTimeOfDay",
        "durationHours", "employeeSpecifiedStartTimeOfDay",
        "employeeSpecifiedEndTimeOfDay"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "durationHours")

    /**
     * Volatile so a constructor found on one thread is seen by others. If two threads race, both
     * simply repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Break>? = null

    override fun toString(): String {
        // Yields "GeneratedJsonAdapter(Break)"; 27 is only the initial buffer capacity.
        return buildString(27) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Break")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Break {
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: Float? = null
        var result4: String? = null
        var result5: String? = null
        // Bits still set mark properties absent from the JSON; they take their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so description becomes null
                    // rather than its default "".
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    result2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    result3 = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    result4 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    result5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, which means every property appeared. If
        // only description is given, mask0 is -2, which differs, so the default path runs.
        return if (mask0 == 0xffffffc0.toInt()) {
            Break(result0, result1, result2, result3, result4, result5)
        } else {
            // The signature is the six property types, then the Int mask, then the marker type.
            // The trailing null passed below fills that marker slot.
            val localConstructor = constructorRef
                ?: Break::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Float::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Each bit still set in mask0 makes the constructor use that parameter's default: null
            // for the times and duration, "" for description.
            localConstructor.newInstance(
                result0, result1, result2,
                result3, result4, result5, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Break?) {
        // A null Break is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("startTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.startTimeOfDay)
        writer.name("endTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.endTimeOfDay)
        writer.name("durationHours")
        nullableFloatAdapter.toJson(writer, value_.durationHours)
        writer.name("employeeSpecifiedStartTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedStartTimeOfDay)
        writer.name("employeeSpecifiedEndTimeOfDay")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedEndTimeOfDay)
        writer.endObject()
    }
}
