/*
 * Converts TimeClockEvent to and from JSON objects with Moshi. fromJson matches each name against
 * a fixed options list and reads the value with a per-type delegate adapter. It clears one bit of
 * a mask for each property read, and the mask then picks between the plain constructor and a
 * reflective call to the constructor that fills in Kotlin defaults. toJson writes all eleven names
 * in the same order. The delegate adapters are resolved from the Moshi instance once, at
 * construction, and the reflective constructor is found lazily and cached.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.AssetMeasurementDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TimeClockEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeClockEvent>() {

    /**
     * Index order here is the contract for fromJson: selectName returns position i, and bit i of
     * the mask belongs to the same property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time",
        "eventType",
        "interventionRequired",
        "employeeSpecifiedTime",
        "notes",
        "location",
        "fileId",
        "costing",
        "employeeId",
        "customFields",
        "assets"
    )

    /**
     * This one String adapter serves every string property, not just time.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "time"
    )

    /**
     * The boxed Boolean type lets a JSON null map to a null property instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "interventionRequired"
    )

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(
        Location::class.java, emptySet(),
        "location"
    )

    private val nullableCostingAdapter: JsonAdapter<Costing?> = moshi.adapter(
        Costing::class.java, emptySet(),
        "costing"
    )

    /**
     * Types.newParameterizedType builds List<Timesheet.CustomField> so Moshi can pick an element
     * adapter; a raw List type would lose it.
     */
    private val nullableListOfCustomFieldAdapter: JsonAdapter<List<Timesheet.CustomField>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Timesheet.CustomField::class.java
            ),
            emptySet(),
            "customFields"
        )

    private val nullableListOfAssetMeasurementDtoAdapter: JsonAdapter<List<AssetMeasurementDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AssetMeasurementDto::class.java
            ),
            emptySet(),
            "assets"
        )

    /**
     * Looked up on the first partial object and reused after that. Two threads may both look it up
     * at first, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<TimeClockEvent>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TimeClockEvent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): TimeClockEvent? {
        var time: String? = null
        var eventType: String? = null
        var interventionRequired: Boolean? = null
        var employeeSpecifiedTime: String? = null
        var notes: String? = null
        var location: Location? = null
        var fileId: String? = null
        var costing: Costing? = null
        var employeeId: String? = null
        var customFields: List<Timesheet.CustomField>? = null
        var assets: List<AssetMeasurementDto>? = null
        // All 32 bits start set, and bit i is cleared when property i appears, even with a JSON
        // null value. The eleven properties use bits 0 to 10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // For a name not in options, selectName returns -1 without consuming the name, so the
            // name and then its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name,
                    // however deeply that value nests.
                    reader.skipValue()
                }
                0 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    eventType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    interventionRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    employeeSpecifiedTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    location = nullableLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    fileId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    costing = nullableCostingAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    employeeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    customFields = nullableListOfCustomFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    assets = nullableListOfAssetMeasurementDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 11 to 31 stay set, so a full read leaves exactly 0xfffff800 and the primary
        // constructor can be called directly.
        return if (mask0 == 0xfffff800.toInt()) {
            TimeClockEvent(
                time = time,
                eventType = eventType,
                interventionRequired = interventionRequired,
                employeeSpecifiedTime = employeeSpecifiedTime,
                notes = notes,
                location = location,
                fileId = fileId,
                costing = costing,
                employeeId = employeeId,
                customFields = customFields,
                assets = assets
            )
        } else {
            // For a partial object, the extra Int and marker parameters select the synthetic
            // constructor that applies each property's declared default when its mask bit is still
            // set.
            val localConstructor: Constructor<TimeClockEvent> = this.constructorRef ?:
                TimeClockEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                        String::class.java, Location::class.java, String::class.java, Costing::class.java, String::class.java, List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Example: JSON with only time and notes clears bits 0 and 4, leaving mask0 =
            // 0xffffffee. The other nine properties then take their defaults, which are all null.
            localConstructor.newInstance(
                    time,
                    eventType,
                    interventionRequired,
                    employeeSpecifiedTime,
                    notes,
                    location,
                    fileId,
                    costing,
                    employeeId,
                    customFields,
                    assets,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimeClockEvent?) {
        // Null is rejected rather than written; a caller that needs a JSON null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, even for null values. Whether a name with a null value stays in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value_.eventType)
        writer.name("interventionRequired")
        nullableBooleanAdapter.toJson(writer, value_.interventionRequired)
        writer.name("employeeSpecifiedTime")
        nullableStringAdapter.toJson(writer, value_.employeeSpecifiedTime)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("fileId")
        nullableStringAdapter.toJson(writer, value_.fileId)
        writer.name("costing")
        nullableCostingAdapter.toJson(writer, value_.costing)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value_.employeeId)
        writer.name("customFields")
        nullableListOfCustomFieldAdapter.toJson(writer, value_.customFields)
        writer.name("assets")
        nullableListOfAssetMeasurementDtoAdapter.toJson(writer, value_.assets)
        writer.endObject()
    }
}
