/*
 * Immutable screen snapshot: loading flag, dot-free display date, and balances paired with
 * optional leave history.
 */
package com.zalnevan.fragments.accrualbalances

import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.LeaveHistory

data class AccrualBalancesState(
    val isLoading: Boolean = false,

    val date: String,

    val data: Pair<EmployeeAccrualBalances, LeaveHistory?>? = null
)
