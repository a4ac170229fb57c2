/*
 * Fetches an employee's payslips through the injected web service and passes the call to
 * parseResultFor, tagged as a load of employee payslips.
 */
package com.zalnevan.fragments.payslips

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import javax.inject.Inject

class PayslipsRepository @Inject constructor(private val webService: WebService){

    /**
     * Load payslips for the given employee ID.
     */
    fun loadPayslips(employeeId: String) =
        with(NetworkExtensions) { webService.getEmployeePayslips(employeeId).parseResultFor(NetworkRequestAction.LOAD, "employee payslips") }
}
