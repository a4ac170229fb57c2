/*
 * Converts LeaveApplication.Approval, made of ten nullable strings, to and from JSON through
 * Moshi, using one shared String adapter for every field. fromJson has no presence mask and no
 * reflective constructor: it always calls the constructor with all ten values. Any key missing
 * from the JSON therefore arrives as null, not as a declared default. Unknown keys are skipped.
 * toJson writes all ten keys in options order and throws on a null root.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeaveApplication_ApprovalJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveApplication.Approval>() {
                /**
                 * Index n selects when branch n in fromJson, so a reordered or added name must be
                 * matched there.
                 */
                private val options: JsonReader.Options = JsonReader.Options.of("leaveApprovalId", "approverEmployeeId", "approverUserId", "approverName", "approverPosition", "status", "reason", "responseDate", "responseUserId", "responseUserDisplayName")

                /**
                 * Shared by all ten fields.
                 */
                private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
                        "leaveApprovalId")

                override fun toString(): String =
                        buildString(capacity = "GeneratedJsonAdapter(LeaveApplication.Approval)".length) {
                                append("GeneratedJsonAdapter(LeaveApplication.Approval)")
                        }

                /**
                 * Each local starts as null and keeps that value if its key is absent; a repeated
                 * key overwrites the earlier value.
                 */
                override fun fromJson(reader: JsonReader): LeaveApplication.Approval {
                var leaveApprovalId: String? = null
                var approverEmployeeId: String? = null
                var approverUserId: String? = null
                var approverName: String? = null
                var approverPosition: String? = null
                var status: String? = null
                var reason: String? = null
                var responseDate: String? = null
                var responseUserId: String? = null
                var responseUserDisplayName: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            // Skipping both the name and the value keeps the reader aligned on the
                            // next key.
                            reader.skipName()
                            reader.skipValue()
                        }
          0 -> leaveApprovalId = this.nullableStringAdapter.fromJson(reader)
          1 -> approverEmployeeId = this.nullableStringAdapter.fromJson(reader)
          2 -> approverUserId = this.nullableStringAdapter.fromJson(reader)
          3 -> approverName = this.nullableStringAdapter.fromJson(reader)
          4 -> approverPosition = this.nullableStringAdapter.fromJson(reader)
          5 -> status = this.nullableStringAdapter.fromJson(reader)
          6 -> reason = this.nullableStringAdapter.fromJson(reader)
          7 -> responseDate = this.nullableStringAdapter.fromJson(reader)
          8 -> responseUserId = this.nullableStringAdapter.fromJson(reader)
          9 -> responseUserDisplayName = this.nullableStringAdapter.fromJson(reader)
                    }
                }
                reader.endObject()
                // All ten arguments are always passed, so the constructor's own defaults, if any,
                // are never used by this adapter.
                return LeaveApplication.Approval(
          leaveApprovalId = leaveApprovalId,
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
                }

                /**
                 * Throws on a null root; otherwise writes every key in options order, passing null
                 * fields to the nullable adapter.
                 */
                override fun toJson(writer: JsonWriter, value: LeaveApplication.Approval?) {
                if (value == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                } else {
                    writer.beginObject()
                    writer.name("leaveApprovalId")
        this.nullableStringAdapter.toJson(writer, value.leaveApprovalId)
                    writer.name("approverEmployeeId")
        this.nullableStringAdapter.toJson(writer, value.approverEmployeeId)
                    writer.name("approverUserId")
        this.nullableStringAdapter.toJson(writer, value.approverUserId)
                    writer.name("approverName")
        this.nullableStringAdapter.toJson(writer, value.approverName)
                    writer.name("approverPosition")
        this.nullableStringAdapter.toJson(writer, value.approverPosition)
                    writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
                    writer.name("reason")
        this.nullableStringAdapter.toJson(writer, value.reason)
                    writer.name("responseDate")
        this.nullableStringAdapter.toJson(writer, value.responseDate)
                    writer.name("responseUserId")
        this.nullableStringAdapter.toJson(writer, value.responseUserId)
                    writer.name("responseUserDisplayName")
        this.nullableStringAdapter.toJson(writer, value.responseUserDisplayName)
                    writer.endObject()
                }
        }
}
