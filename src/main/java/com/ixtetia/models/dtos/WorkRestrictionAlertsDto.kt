/*
 * Models a work-restriction alert payload read from JSON and turns it into the domain model types.
 * WorkRestrictionAlertsDto holds an employee profile, a date string and a list of alert DTOs. Its
 * toModel copies the first two fields and maps each alert through the nested toModel. The nested
 * toModel turns four raw strings into enum constants by exact constant name and passes the number
 * and text fields through unchanged, so those strings are checked only when conversion runs, not
 * when the JSON is read.
 */
package com.ixtetia.models.dtos

import com.ixtetia.models.EmployeeProfile
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkRestrictionAlertsDto(
    val employee: EmployeeProfile?,

    val todaysDate: String?,

    val alerts: List<WorkRestrictionAlertDto>?,
) {

    fun toModel(): WorkRestrictionAlertsModel {
        // A null alerts list becomes an empty list in the model, so users of the model never see
        // null there.
        return WorkRestrictionAlertsModel(
            employee = employee,
            todaysDate = todaysDate,
            alerts = alerts.orEmpty().map { it.toModel() },
        )
    }

    @JsonClass(generateAdapter = true)
    data class WorkRestrictionAlertDto(
        val mode: String?,

        val policyType: String?,

        val thresholdType: String?,

        val thresholdLevel: String?,

        val scheduledHours: Double?,

        val actualHours: Double?,

        val thresholdLimit: Double?,

        val policyLimit: Double?,

        val restrictionName: String?,

        val periodStart: String?,

        val dateReached: String?,
    ) {

        enum class WorkRestrictionMode {
            Historical,
            Projected,
        }

        enum class WorkRestrictionPolicyAssignmentType {
            Custom,
            Employee,
            Project,
        }

        enum class WorkRestrictionThresholdType(
            val value: String,
            val displayValue: String,
        ) {
            MinimumHours(value = "Minimum Hours", displayValue = "Min. Hours"),
            MaximumHours(value = "Maximum Hours", displayValue = "Max. Hours")
        }

        enum class WorkRestrictionThresholdLevel {
            Compliant,
            Warning,
            Critical,
            Breach,
        }

        fun toModel(): WorkRestrictionAlertsModel.WorkRestrictionAlertModel {
            // Each valueOf matches the constant name exactly, for example "MinimumHours" rather
            // than the value "Minimum Hours", and throws IllegalArgumentException on any other
            // text, which aborts the whole outer toModel; a null string stays null.
            return WorkRestrictionAlertsModel.WorkRestrictionAlertModel(
                mode = mode?.let { WorkRestrictionMode.valueOf(it) },
                policyType = policyType?.let { WorkRestrictionPolicyAssignmentType.valueOf(it) },
                thresholdType = thresholdType?.let { WorkRestrictionThresholdType.valueOf(it) },
                thresholdLevel = thresholdLevel?.let { WorkRestrictionThresholdLevel.valueOf(it) },
                scheduledHours = scheduledHours,
                actualHours = actualHours,
                thresholdLimit = thresholdLimit,
                policyLimit = policyLimit,
                restrictionName = restrictionName,
                periodStart = periodStart,
                dateReached = dateReached,
            )
        }
    }
}
