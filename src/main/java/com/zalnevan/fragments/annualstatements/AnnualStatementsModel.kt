/*
 * Gets the employee's annual statements, payment summaries and termination payments from the web
 * service. Each method makes one web service call and turns its Single into a NetworkStateHandler
 * result tagged as a LOAD action. The model keeps no state between calls, so the presenter can
 * call the three methods in any order.
 */
package com.zalnevan.fragments.annualstatements

import com.ixtetia.models.AnnualStatement
import com.ixtetia.models.EmployeePaymentSummary
import com.ixtetia.models.EmployeeTerminationPayment
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import io.reactivex.Single

class AnnualStatementsModel(val webService: WebService) : AnnualStatementsContract.Model {

    override fun loadAnnualStatements(employeeId: String): Single<NetworkStateHandler<List<AnnualStatement>>> {
        val single = webService.getEmployeeAnnualStatements(employeeId)
        // parseResultFor is declared inside NetworkExtensions, so with(NetworkExtensions) brings
        // it into scope. Only the label string changes from one endpoint to the next.
        return with(NetworkExtensions) { single.parseResultFor(NetworkRequestAction.LOAD, "employee annual statements") }
    }

    override fun loadEtpStatements(employeeId: String): Single<NetworkStateHandler<List<EmployeeTerminationPayment>>> {
        val single = webService.getEmployeeTerminationPayments(employeeId)
        return with(NetworkExtensions) { single.parseResultFor(NetworkRequestAction.LOAD, "employee termination payments") }
    }

    override fun loadPaymentSummaries(employeeId: String): Single<NetworkStateHandler<List<EmployeePaymentSummary>>> {
        val single = webService.getEmployeePaymentSummaries(employeeId)
        return with(NetworkExtensions) { single.parseResultFor(NetworkRequestAction.LOAD, "employee payment summaries") }
    }
}
