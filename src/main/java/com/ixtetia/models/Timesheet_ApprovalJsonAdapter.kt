/*
 * Converts a timesheet approval record, ten optional string fields about the approver and the
 * response, to and from JSON. Unlike the entry adapters, fromJson records in a bit mask which keys
 * were present. When all ten appear it calls the constructor directly; otherwise it calls Kotlin's
 * default-argument constructor through reflection, so absent fields take the class's own defaults.
 * That reflective constructor is looked up once and cached in constructorRef. toJson writes all
 * ten fields in options order and does not use the mask.
 */
package com.ixtetia.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Timesheet_ApprovalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Timesheet.Approval>() {
    /**
     * Index i in this list pairs with bit i of mask0 in fromJson, so reordering names changes
     * which constructor parameter each bit refers to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timesheetApprovalId",
        "approverEmployeeId",
        "approverUserId",
        "approverName",
        "approverPosition",
        "status",
        "reason",
        "responseDate",
        "responseUserId",
        "responseUserDisplayName")

    /**
     * Shared by all ten fields; a JSON null is read as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "timesheetApprovalId")

    @Volatile
    private var constructorRef: Constructor<Timesheet.Approval>? = null

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("Timesheet.Approval").append(')')
    }

    public override fun fromJson(reader: JsonReader): Timesheet.Approval {
        var timesheetApprovalId: String? = null
        var approverEmployeeId: String? = null
        var approverUserId: String? = null
        var approverName: String? = null
        var approverPosition: String? = null
        var status: String? = null
        var reason: String? = null
        var responseDate: String? = null
        var responseUserId: String? = null
        var responseUserDisplayName: String? = null
        // Starts with every bit set. Each recognised key clears its own bit even when its value is
        // JSON null, so a bit still set among the low ten means that key was absent and its
        // parameter should take the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timesheetApprovalId = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0 only; the later branches clear bits 1 to 9 in turn,
                    // for example 0xfffffffd clears bit 1 and 0xfffffdff clears bit 9.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    approverEmployeeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    approverUserId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    approverName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    approverPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    responseDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    responseUserId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    responseUserDisplayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with exactly the low ten bits cleared, meaning every key was seen.
        // Example: if only status and reason arrive, mask0 becomes 0xffffff9f, this test fails and
        // the reflective path runs with the other eight parameters defaulted.
        return if (mask0 == 0xfffffc00.toInt()) {
            Timesheet.Approval(
                timesheetApprovalId = timesheetApprovalId,
                approverEmployeeId = approverEmployeeId,
                approverUserId = approverUserId,
                approverName = approverName,
                approverPosition = approverPosition,
                status = status,
                reason = reason,
                responseDate = responseDate,
                responseUserId = responseUserId,
                responseUserDisplayName = responseUserDisplayName
            )
        } else {
            // The synthetic constructor takes the ten values, then the Int mask, then a marker
            // parameter; if a property is added to or removed from Timesheet.Approval this
            // parameter list must change too, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<Timesheet.Approval> = this.constructorRef ?:
                    Timesheet.Approval::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot; the set bits above bit nine match no parameter.
            localConstructor.newInstance(timesheetApprovalId, approverEmployeeId, approverUserId,
                    approverName, approverPosition, status, reason, responseDate, responseUserId,
                    responseUserDisplayName, mask0, null)
        }
    }

    /**
     * Writes all ten fields in options order whatever was present when read, so a field that was
     * filled by its default on reading is written out with that default value.
     */
    public override fun toJson(writer: JsonWriter, value_: Timesheet.Approval?) {
        // A null approval throws; nullable output needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timesheetApprovalId")
        nullableStringAdapter.toJson(writer, value_.timesheetApprovalId)
        writer.name("approverEmployeeId")
        nullableStringAdapter.toJson(writer, value_.approverEmployeeId)
        writer.name("approverUserId")
        nullableStringAdapter.toJson(writer, value_.approverUserId)
        writer.name("approverName")
        nullableStringAdapter.toJson(writer, value_.approverName)
        writer.name("approverPosition")
        nullableStringAdapter.toJson(writer, value_.approverPosition)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("responseDate")
        nullableStringAdapter.toJson(writer, value_.responseDate)
        writer.name("responseUserId")
        nullableStringAdapter.toJson(writer, value_.responseUserId)
        writer.name("responseUserDisplayName")
        nullableStringAdapter.toJson(writer, value_.responseUserDisplayName)
        writer.endObject()
    }
}
