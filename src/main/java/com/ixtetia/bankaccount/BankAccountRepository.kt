/*
 * Wraps the web service and data manager as RxJava Singles of NetworkStateHandler results for bank
 * details, branch lookups and permissions. The class holds no state of its own, so calls can run
 * in any order; the web-service calls pass a load or save action and a label to parseResultFor,
 * while permissions come straight from the data manager.
 */
package com.ixtetia.bankaccount

import com.ixtetia.datacache.DataManager
import com.ixtetia.models.BankBranch
import com.ixtetia.models.BankDetails
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService

import io.reactivex.Single
import javax.inject.Inject

class BankAccountRepository @Inject constructor(
    private val webService: WebService,
    private val dataManager: DataManager
) {
    private fun loadBranchDetailsForBsb(bsb: String) = webService.getBankBranch(bsb)
        .parseResultFor(NetworkRequestAction.LOAD, "branch details")

    fun loadBankDetails(employeeId: String): Single<NetworkStateHandler<BankDetails>> =
        webService.getBankDetails(employeeId)
            .parseResultFor(NetworkRequestAction.LOAD, "bank details")

    /**
     * Starts one branch request per BSB and zips them, so the list arrives only after every lookup
     * has finished, in input order; the type filter can only see the erased NetworkStateHandler
     * type.
     */
    fun loadBranchDetails(bsb: List<String>): Single<List<NetworkStateHandler<BankBranch>>> =
        bsb.map(::loadBranchDetailsForBsb)
            .let { Single.zip(it) { results -> results.filterIsInstance<NetworkStateHandler<BankBranch>>() } }

    fun loadPermissions(employeeId: String): Single<NetworkStateHandler<Permissions>> = dataManager.refreshPermissions(employeeId)

    fun saveBankDetails(employeeId: String, bankDetails: BankDetails): Single<NetworkStateHandler<BankDetails>> =
        webService.putBankDetails(employeeId, bankDetails)
            .parseResultFor(NetworkRequestAction.SAVE, "bank details")
}
