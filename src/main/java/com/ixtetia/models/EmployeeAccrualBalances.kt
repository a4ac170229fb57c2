/*
 * Holds an employee's accrual balances as read from JSON: the dates of the current and projected
 * figures, an optional projection error, and one Balance per accrual type. Moshi builds adapters
 * from the JsonClass annotations. Only balances is non-null, so parsing fails without it, while
 * every other field may be absent.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeAccrualBalances(
    val currentBalanceDate: String?,
    val projectionDate: String?,
    val balances: List<Balance>,
    val projectionError: String?,
) {
    /**
     * Every figure is nullable, so a number missing from the payload arrives as null rather than
     * zero.
     */
    @JsonClass(generateAdapter = true)
    data class Balance(
        val accrualType: AccrualType?,
        val currentEntitledUnits: Float?,
        val currentProratedUnits: Float?,
        val currentEntitledAmount: Float?,
        val currentProratedAmount: Float?,
        val projectedEntitledUnits: Float?,
        val projectedProratedUnits: Float?,
        val projectedEntitledAmount: Float?,
        val projectedProratedAmount: Float?,
        val unitsApprovedBefore: Float?,
        val unitsApprovedAfter: Float?,
        val amountApprovedBefore: Float?,
        val amountApprovedAfter: Float?,
        val availableEntitledUnits: Float?,
        val availableProratedUnits: Float?,
        val availableEntitledAmount: Float?,
        val availableProratedAmount: Float?,
    ) {
        @JsonClass(generateAdapter = true)
        data class AccrualType(
            val name: String?,
            val balanceType: String?,
            val balanceVisibility: String?,
            val isLeave: Boolean?,
        )
    }
}
