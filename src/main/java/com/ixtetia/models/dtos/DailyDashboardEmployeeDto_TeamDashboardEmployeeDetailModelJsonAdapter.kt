package com.ixtetia.models.dtos

import ka.b0_2
import ka.q_2
import ka.t_2
import ka.y_2

class DailyDashboardEmployeeDto_TeamDashboardEmployeeDetailModelJsonAdapter(moshi: b0_2) :
    q_2<DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel>() {

    /**
     * The branch indices 0 to 4 in fromJson follow this order. For example, "orgCode" is 4, so the
     * list and the branches must be edited together.
     */
    private val options: t_2.a_2 = t_2.a_2.a(
        "employeeId", "employeeNumber", "employeeFullName", "profilePictureUri",
        "orgCode"
    )

    /**
     * All five properties are String?, so this single adapter reads and writes each of them.
     */
    private val nullableStringAdapter: q_2<String?> =
        moshi.b(String::class.java, xc.y_2.s, "employeeId")

    override fun toString(): String =
        "GeneratedJsonAdapter(DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel)"

    /**
     * No field is required. Missing keys stay null, and a duplicate key keeps the value read last.
     */
    override fun fromJson(reader: t_2): DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel {
        reader.c()
        var employeeId: String? = null
        var employeeNumber: String? = null
        var employeeFullName: String? = null
        var profilePictureUri: String? = null
        var orgCode: String? = null
        while (reader.D()) {
            when (reader.C0(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.N0()
                    reader.O0()
                }
                0 -> employeeId = nullableStringAdapter.fromJson(reader)
                1 -> employeeNumber = nullableStringAdapter.fromJson(reader)
                2 -> employeeFullName = nullableStringAdapter.fromJson(reader)
                3 -> profilePictureUri = nullableStringAdapter.fromJson(reader)
                4 -> orgCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.r()
        return DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel(
            employeeId = employeeId,
            employeeNumber = employeeNumber,
            employeeFullName = employeeFullName,
            profilePictureUri = profilePictureUri,
            orgCode = orgCode
        )
    }

    override fun toJson(
        writer: y_2,
        model: DailyDashboardEmployeeDto.TeamDashboardEmployeeDetailModel?
    ) {
        // A null model throws here rather than writing anything. Callers that may hold null need
        // the wrapping named in the message.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.c()
            writer.N(("employeeId"))
            nullableStringAdapter.toJson(writer, model.employeeId)
            writer.N(("employeeNumber"))
            nullableStringAdapter.toJson(writer, model.employeeNumber)
            writer.N(("employeeFullName"))
            nullableStringAdapter.toJson(writer, model.employeeFullName)
            writer.N(("profilePictureUri"))
            nullableStringAdapter.toJson(writer, model.profilePictureUri)
            writer.N(("orgCode"))
            nullableStringAdapter.toJson(writer, model.orgCode)
            writer.z()
        }
    }
}
