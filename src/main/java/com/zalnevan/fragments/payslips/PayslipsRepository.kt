package com.zalnevan.fragments.payslips

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService

class PayslipsRepository(private val webService: WebService){

    /**
     * Load payslips for the given employee ID.
     */
    fun loadPayslips(employeeId: String) =
        NetworkExtensions.parseResultFor(webService.getEmployeePayslips(employeeId), NetworkRequestAction.LOAD, "employee payslips")
}
