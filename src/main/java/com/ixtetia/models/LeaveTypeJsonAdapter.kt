/*
 * Turns LeaveType values into JSON objects and back with Moshi. Each field goes through a string,
 * boolean or list adapter that is fetched from the given Moshi instance once, at construction.
 * fromJson walks the object one key at a time and maps each name to a field through a fixed name
 * table. toJson writes all five keys in a fixed order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LeaveTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaveType>() {
    /**
     * selectName returns the position of a name in this list, so a reordered name list must be
     * matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "leaveTypeId", "organizationId", "name", "leaveReasons", "archived")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "leaveTypeId")

    /**
     * This is resolved for List<LeaveReason>, so each element is read and written through whatever
     * LeaveReason adapter Moshi provides.
     */
    private val nullableListOfNullableLeaveReasonAdapter:
            JsonAdapter<List<LeaveType.LeaveReason?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LeaveType.LeaveReason::class.java),
        emptySet(), "leaveReasons")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "archived")

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("LeaveType").append(')')
        }

    override fun fromJson(reader: JsonReader): LeaveType {
        var leaveTypeId: String? = null
        var organizationId: String? = null
        var name: String? = null
        var leaveReasons: List<LeaveType.LeaveReason?>? = null
        var archived: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the JSON leaves its variable null. A key that appears twice
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> leaveTypeId = nullableStringAdapter.fromJson(reader)
                1 -> organizationId = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> leaveReasons = nullableListOfNullableLeaveReasonAdapter.fromJson(reader)
                4 -> archived = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // For an unrecognised key (-1), both the name and its value are consumed so
                    // the loop stays aligned with the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The constructor runs only after the whole object is read, so fields may arrive in any
        // order.
        reader.endObject()
        return LeaveType(
            leaveTypeId = leaveTypeId,
            organizationId = organizationId,
            name = name,
            leaveReasons = leaveReasons,
            archived = archived
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaveType?) {
        // A null LeaveType is rejected here rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in declaration order regardless of the order they were read in.
        writer.beginObject()
        writer.name("leaveTypeId")
        nullableStringAdapter.toJson(writer, value_.leaveTypeId)
        writer.name("organizationId")
        nullableStringAdapter.toJson(writer, value_.organizationId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("leaveReasons")
        nullableListOfNullableLeaveReasonAdapter.toJson(writer, value_.leaveReasons)
        writer.name("archived")
        nullableBooleanAdapter.toJson(writer, value_.archived)
        writer.endObject()
    }
}
