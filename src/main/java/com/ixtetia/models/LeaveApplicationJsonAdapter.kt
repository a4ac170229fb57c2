/*
 * Converts LeaveApplication, made of eleven nullable strings and three nullable lists, to and from
 * JSON through Moshi. fromJson reads keys in any order and skips unknown ones. It decodes strings
 * with one shared adapter and lists with element-typed list adapters, clearing one bit of mask0
 * for each key it sees. If all fourteen keys appeared it calls the constructor directly. Otherwise
 * a cached, reflectively found default-arguments constructor receives the mask so absent fields
 * keep their defaults. toJson writes all fourteen keys in the same order as the options table.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LeaveApplicationJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveApplication>() {
                /**
                 * Fourteen names: name n selects when branch n and bit n of mask0, so this order
                 * must match the branches, the mask constants, the reflective constructor's
                 * parameter types and the newInstance argument order.
                 */
                private val options: JsonReader.Options = JsonReader.Options.of("leaveApplicationId", "employeeId", "employeeName", "employeeNumber", "organizationId", "startDate", "endDate", "leaveTypeId", "leaveReasonId", "notes", "status", "attachments", "approvals", "partDays")

                /**
                 * This single String adapter decodes and writes all eleven string fields.
                 */
                private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
                        "leaveApplicationId")

                /**
                 * Types.newParameterizedType builds List<Attachment> so Moshi can find the element
                 * adapter.
                 */
                private val nullableMutableListOfNullableAttachmentAdapter:
                        JsonAdapter<List<Attachment?>?> =
                        moshi.adapter<List<Attachment?>?>(Types.newParameterizedType(List::class.java, Attachment::class.java),
                        emptySet(), "attachments")

                /**
                 * Built from a List parameterized type, so each element is handled by the adapter
                 * Moshi resolves for LeaveApplication.Approval.
                 */
                private val nullableListOfNullableApprovalAdapter:
                        JsonAdapter<List<LeaveApplication.Approval?>?> =
                        moshi.adapter<List<LeaveApplication.Approval?>?>(Types.newParameterizedType(List::class.java,
                        LeaveApplication.Approval::class.java), emptySet(), "approvals")

                /**
                 * Same pattern as the approvals adapter, with LeaveApplication.PartDay as the
                 * element type.
                 */
                private val nullableListOfNullablePartDayAdapter:
                        JsonAdapter<List<LeaveApplication.PartDay?>?> =
                        moshi.adapter<List<LeaveApplication.PartDay?>?>(Types.newParameterizedType(List::class.java,
                        LeaveApplication.PartDay::class.java), emptySet(), "partDays")

                /**
                 * Filled lazily by the first fromJson that misses a key and reused afterwards;
                 * volatile publishes the stored reference to other threads.
                 */
                @Volatile
                private var constructorRef: Constructor<LeaveApplication>? = null

                override fun toString(): String = buildString(capacity =
                        "GeneratedJsonAdapter(LeaveApplication)".length) {
                                append("GeneratedJsonAdapter(LeaveApplication)")
                        }

                override fun fromJson(reader: JsonReader): LeaveApplication {
                var leaveApplicationId: String? = null
                var employeeId: String? = null
                var employeeName: String? = null
                var employeeNumber: String? = null
                var organizationId: String? = null
                var startDate: String? = null
                var endDate: String? = null
                var leaveTypeId: String? = null
                var leaveReasonId: String? = null
                var notes: String? = null
                var status: String? = null
                var attachments: List<Attachment?>? = null
                var approvals: List<LeaveApplication.Approval?>? = null
                var partDays: List<LeaveApplication.PartDay?>? = null
                // Starts with every bit set; each branch clears bit n for key n. Example: reading
                // startDate (index 5) ANDs with 0xffffffdf, which clears bit 5.
                var mask0 = -1
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            // Both the name and its value are consumed, so the reader stays on the
                            // next key after an unknown one.
                            reader.skipName()
                            reader.skipValue()
                        }
          // A repeated key overwrites the earlier value; its bit is simply cleared again.
          0 -> {
              // leaveApplicationId
              leaveApplicationId = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
              // employeeId
              employeeId = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
              // employeeName
              employeeName = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
          }
          3 -> {
              // employeeNumber
              employeeNumber = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffff7.toInt()
          }
          4 -> {
              // organizationId
              organizationId = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffef.toInt()
          }
          5 -> {
              // startDate
              startDate = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
          }
          6 -> {
              // endDate
              endDate = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
          }
          7 -> {
              // leaveTypeId
              leaveTypeId = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
          }
          8 -> {
              // leaveReasonId
              leaveReasonId = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffeff.toInt()
          }
          9 -> {
              // notes
              notes = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffdff.toInt()
          }
          10 -> {
              // status
              status = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffbff.toInt()
          }
          11 -> {
              // attachments
              attachments =
                                    this.nullableMutableListOfNullableAttachmentAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffff7ff.toInt()
          }
          12 -> {
              // approvals
              approvals = this.nullableListOfNullableApprovalAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffefff.toInt()
          }
          13 -> {
              // partDays
              partDays = this.nullableListOfNullablePartDayAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffdfff.toInt()
          }
                    }
                }
                reader.endObject()
                // 0xffffc000 has bits 0 to 13 clear, meaning all fourteen keys were read. Example:
                // a payload without notes and partDays leaves bits 9 and 13 set, so mask0 is
                // 0xffffe200 and the fallback branch runs.
                if (mask0 == 0xffffc000.toInt()) {
                    return LeaveApplication(
          leaveApplicationId = leaveApplicationId,
          employeeId = employeeId,
          employeeName = employeeName,
          employeeNumber = employeeNumber,
          organizationId = organizationId,
          startDate = startDate,
          endDate = endDate,
          leaveTypeId = leaveTypeId,
          leaveReasonId = leaveReasonId,
          notes = notes,
          status = status,
          attachments = attachments,
          approvals = approvals,
          partDays = partDays
          )
                } else {
                    // Missing fields fall back to the constructor's default values
                    val localConstructor: Constructor<LeaveApplication> =
                        this.constructorRef ?: LeaveApplication::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, List::class.java, List::class.java,
                                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
                    // Arguments follow the declared parameter types: the fourteen fields, then
                    // mask0, whose set bits select defaults, then null for the
                    // DefaultConstructorMarker.
                    return localConstructor.newInstance(
                            leaveApplicationId,
                            employeeId,
                            employeeName,
                            employeeNumber,
                            organizationId,
                            startDate,
                            endDate,
                            leaveTypeId,
                            leaveReasonId,
                            notes,
                            status,
                            attachments,
                            approvals,
                            partDays,
                            mask0,
                            null
                    )
                }
                }

                /**
                 * A null root value throws here; callers that need null output must wrap the
                 * adapter with nullSafe().
                 */
                override fun toJson(writer: JsonWriter, value: LeaveApplication?) {
                if (value == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                } else {
                    // Every field is written, null ones included, and each null goes through its
                    // nullable adapter, so the key order always matches the options table.
                    writer.beginObject()
                    writer.name("leaveApplicationId")
        this.nullableStringAdapter.toJson(writer, value.leaveApplicationId)
                    writer.name("employeeId")
        this.nullableStringAdapter.toJson(writer, value.employeeId)
                    writer.name("employeeName")
        this.nullableStringAdapter.toJson(writer, value.employeeName)
                    writer.name("employeeNumber")
        this.nullableStringAdapter.toJson(writer, value.employeeNumber)
                    writer.name("organizationId")
        this.nullableStringAdapter.toJson(writer, value.organizationId)
                    writer.name("startDate")
        this.nullableStringAdapter.toJson(writer, value.startDate)
                    writer.name("endDate")
        this.nullableStringAdapter.toJson(writer, value.endDate)
                    writer.name("leaveTypeId")
        this.nullableStringAdapter.toJson(writer, value.leaveTypeId)
                    writer.name("leaveReasonId")
        this.nullableStringAdapter.toJson(writer, value.leaveReasonId)
                    writer.name("notes")
        this.nullableStringAdapter.toJson(writer, value.notes)
                    writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
                    writer.name("attachments")
        // Each attachment element is written by the adapter Moshi resolved for Attachment.
        this.nullableMutableListOfNullableAttachmentAdapter.toJson(writer,
                            value.attachments)
                    writer.name("approvals")
        this.nullableListOfNullableApprovalAdapter.toJson(writer, value.approvals)
                    writer.name("partDays")
        this.nullableListOfNullablePartDayAdapter.toJson(writer, value.partDays)
                    writer.endObject()
                }
        }
}
