/*
 * Holds an employee's work restriction alerts as immutable values, with each nested alert reusing
 * the enum types declared in WorkRestrictionAlertsDto for its mode, policy, threshold type and
 * level.
 */
package com.ixtetia.models

import com.ixtetia.models.dtos.WorkRestrictionAlertsDto

/**
 * Every property defaults to null, so an instance can be built with no arguments.
 */
data class WorkRestrictionAlertsModel(
    val employee: EmployeeProfile? = null,
    val todaysDate: String? = null,
    val alerts: List<WorkRestrictionAlertModel>? = null
) {
    /**
     * These fields have no defaults, so callers must pass every field, even when it is null.
     */
    data class WorkRestrictionAlertModel(
        val mode: WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionMode?,
        val policyType: WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionPolicyAssignmentType?,
        val thresholdType: WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdType?,
        val thresholdLevel: WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel?,
        val scheduledHours: Double?,
        val actualHours: Double?,
        val thresholdLimit: Double?,
        val policyLimit: Double?,
        val restrictionName: String?,
        val periodStart: String?,
        val dateReached: String?
    )
}
