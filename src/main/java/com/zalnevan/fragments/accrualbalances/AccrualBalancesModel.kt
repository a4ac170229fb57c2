/*
 * Wraps two WebService calls as Singles of NetworkStateHandler, each passed through parseResultFor
 * as a LOAD action with a label, which the presenter uses to load balances and leave history.
 */
package com.zalnevan.fragments.accrualbalances

import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single

class AccrualBalancesModel(
    private val webService: WebService
) : AccrualBalancesContract.Model{

    /**
     * projectedEndDate is passed to the service unchanged, so its format is set by the caller.
     */
    override fun loadAccrualBalances(employeeId: String, projectedEndDate: String): Single<NetworkStateHandler<EmployeeAccrualBalances>> {
        return webService.getEmployeeAccrualBalances(employeeId, projectedEndDate)
            .parseResultFor(action = NetworkRequestAction.LOAD, "employee accrual balances")
    }

    override fun loadLeaveHistory(employeeId: String): Single<NetworkStateHandler<LeaveHistory>> {
        return webService.getLeaveHistory(employeeId)
            .parseResultFor(action = NetworkRequestAction.LOAD, "Leave history")
    }


}
