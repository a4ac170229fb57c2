/*
 * Converts LeaveApproval objects to and from JSON objects with Moshi, with one named member per
 * property. The constructor gets nullable String, Int and Boolean adapters from the given Moshi
 * once, and both directions pass every value to them. fromJson matches each incoming name against
 * a fixed option list by index, keeps the values in locals, then builds the object. toJson writes
 * all twenty names in declaration order.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveApprovalJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveApproval>() {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a name means renumbering every branch after
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leaveApprovalId", "leaveApplicationId",
      "employeeId", "employeeName", "employeeNumber", "approverEmployeeId", "approverName", "start", "finish",
      "dateCreated", "responseDateTime", "totalHours", "leaveTypeId", "leaveTypeName", "leaveReasonId",
      "leaveReasonName", "status", "leaveApplicationStatus", "hasAttachment", "leaveBalance")

    /**
     * The last argument names the field in Moshi's lookup error messages; this one adapter serves
     * all seventeen String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "leaveApprovalId")

    /**
     * The boxed Integer class is requested so that a JSON null reads back as null instead of
     * failing as a primitive int would; totalHours and leaveBalance share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "totalHours")

    /**
     * The boxed Boolean is used for the same reason; it serves only hasAttachment.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasAttachment")

    /**
     * The capacity of 35 equals the output length: 21 characters for the prefix, 13 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LeaveApproval").append(')')
    }

    /**
     * Reads one JSON object. A name missing from the input leaves its property null, and a name
     * that appears twice keeps its last value because each branch simply overwrites the local.
     */
    override fun fromJson(reader: JsonReader): LeaveApproval {
        var leaveApprovalId: String? = null
        var leaveApplicationId: String? = null
        var employeeId: String? = null
        var employeeName: String? = null
        var employeeNumber: String? = null
        var approverEmployeeId: String? = null
        var approverName: String? = null
        var start: String? = null
        var finish: String? = null
        var dateCreated: String? = null
        var responseDateTime: String? = null
        var totalHours: Int? = null
        var leaveTypeId: String? = null
        var leaveTypeName: String? = null
        var leaveReasonId: String? = null
        var leaveReasonName: String? = null
        var status: String? = null
        var leaveApplicationStatus: String? = null
        var hasAttachment: Boolean? = null
        var leaveBalance: Int? = null
        // Consumes the opening brace; the reader throws if the next token is anything else.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not listed there;
            // for example, a key "comment" lands in the -1 branch.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    // skipName alone would leave the value as the next token, so the value must be
                    // skipped too, or the next loop pass would meet a value where it expects a
                    // name.
                    reader.skipValue()
                }

                0 -> leaveApprovalId = nullableStringAdapter.fromJson(reader)

                1 -> leaveApplicationId = nullableStringAdapter.fromJson(reader)

                2 -> employeeId = nullableStringAdapter.fromJson(reader)

                3 -> employeeName = nullableStringAdapter.fromJson(reader)

                4 -> employeeNumber = nullableStringAdapter.fromJson(reader)

                5 -> approverEmployeeId = nullableStringAdapter.fromJson(reader)

                6 -> approverName = nullableStringAdapter.fromJson(reader)

                7 -> start = nullableStringAdapter.fromJson(reader)

                8 -> finish = nullableStringAdapter.fromJson(reader)

                9 -> dateCreated = nullableStringAdapter.fromJson(reader)

                10 -> responseDateTime = nullableStringAdapter.fromJson(reader)

                // A JSON number with a fraction, such as 7.5, makes the Int adapter throw instead
                // of truncating; the same holds for leaveBalance.
                11 -> totalHours = nullableIntAdapter.fromJson(reader)

                12 -> leaveTypeId = nullableStringAdapter.fromJson(reader)

                13 -> leaveTypeName = nullableStringAdapter.fromJson(reader)

                14 -> leaveReasonId = nullableStringAdapter.fromJson(reader)

                15 -> leaveReasonName = nullableStringAdapter.fromJson(reader)

                16 -> status = nullableStringAdapter.fromJson(reader)

                17 -> leaveApplicationStatus = nullableStringAdapter.fromJson(reader)

                18 -> hasAttachment = nullableBooleanAdapter.fromJson(reader)

                19 -> leaveBalance = nullableIntAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so that the caller's reader sits after this object, for
        // example at the next array element.
        reader.endObject()
        // Named arguments keep each local tied to its property whatever the constructor's
        // parameter order.
        return LeaveApproval(
            leaveApprovalId = leaveApprovalId,
            leaveApplicationId = leaveApplicationId,
            employeeId = employeeId,
            employeeName = employeeName,
            employeeNumber = employeeNumber,
            approverEmployeeId = approverEmployeeId,
            approverName = approverName,
            start = start,
            finish = finish,
            dateCreated = dateCreated,
            responseDateTime = responseDateTime,
            totalHours = totalHours,
            leaveTypeId = leaveTypeId,
            leaveTypeName = leaveTypeName,
            leaveReasonId = leaveReasonId,
            leaveReasonName = leaveReasonName,
            status = status,
            leaveApplicationStatus = leaveApplicationStatus,
            hasAttachment = hasAttachment,
            leaveBalance = leaveBalance,
        )
    }

    /**
     * Writes all twenty names in the same order as options. For a null property, whether the name
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: LeaveApproval?) {
        // A null object is rejected outright; to produce a JSON null for the whole value, the
        // caller needs the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leaveApprovalId")
        nullableStringAdapter.toJson(writer, value.leaveApprovalId)
        writer.name("leaveApplicationId")
        nullableStringAdapter.toJson(writer, value.leaveApplicationId)
        writer.name("employeeId")
        nullableStringAdapter.toJson(writer, value.employeeId)
        writer.name("employeeName")
        nullableStringAdapter.toJson(writer, value.employeeName)
        writer.name("employeeNumber")
        nullableStringAdapter.toJson(writer, value.employeeNumber)
        writer.name("approverEmployeeId")
        nullableStringAdapter.toJson(writer, value.approverEmployeeId)
        writer.name("approverName")
        nullableStringAdapter.toJson(writer, value.approverName)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value.start)
        writer.name("finish")
        nullableStringAdapter.toJson(writer, value.finish)
        writer.name("dateCreated")
        nullableStringAdapter.toJson(writer, value.dateCreated)
        writer.name("responseDateTime")
        nullableStringAdapter.toJson(writer, value.responseDateTime)
        writer.name("totalHours")
        nullableIntAdapter.toJson(writer, value.totalHours)
        writer.name("leaveTypeId")
        nullableStringAdapter.toJson(writer, value.leaveTypeId)
        writer.name("leaveTypeName")
        nullableStringAdapter.toJson(writer, value.leaveTypeName)
        writer.name("leaveReasonId")
        nullableStringAdapter.toJson(writer, value.leaveReasonId)
        writer.name("leaveReasonName")
        nullableStringAdapter.toJson(writer, value.leaveReasonName)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("leaveApplicationStatus")
        nullableStringAdapter.toJson(writer, value.leaveApplicationStatus)
        writer.name("hasAttachment")
        nullableBooleanAdapter.toJson(writer, value.hasAttachment)
        writer.name("leaveBalance")
        nullableIntAdapter.toJson(writer, value.leaveBalance)
        // Closes the object opened by beginObject; each name written before this point must be
        // followed by exactly one value.
        writer.endObject()
    }
}
