/*
 * Moshi JSON adapter for ShiftType. Reading collects the two string fields and records which ones
 * appeared in a bitmask. If both appeared, it calls the normal constructor; otherwise it calls the
 * synthetic defaults constructor so absent fields get their declared defaults. Writing emits both
 * fields in a fixed order.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ShiftTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ShiftType>() {

    private val options: JsonReader.Options = JsonReader.Options.of("shiftTypeId", "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "shiftTypeId",
        )
    @Volatile private var constructorRef: Constructor<ShiftType>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(ShiftType)") }

    override fun fromJson(reader: JsonReader): ShiftType {
        var shiftTypeId: String? = null
        var shiftTypeName: String? = null
        // Each cleared bit marks a property that was read; any set bit means its default must be used.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index refers to options: 0 is shiftTypeId, 1 is name, and -1 is an unknown key,
            // whose name and value are both skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the field stays null instead
                    // of taking its default.
                    shiftTypeId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    shiftTypeName = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared equals 0xfffffffc, so both fields were read. If only name
        // was read, the mask is 0xfffffffd and this takes the defaults path.
        if (mask == 0xfffffffc.toInt()) {
            return ShiftType(shiftTypeId, shiftTypeName)
        } else {
            val localConstructor: Constructor<ShiftType> =
                this.constructorRef ?: ShiftType::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(shiftTypeId, shiftTypeName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ShiftType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shiftTypeId")
        this.nullableStringAdapter.toJson(writer, value.shiftTypeId)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
