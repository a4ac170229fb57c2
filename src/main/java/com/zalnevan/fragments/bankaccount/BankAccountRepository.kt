/*
 * Fetches and saves an employee's bank details, looks up branches by BSB and refreshes
 * permissions. Each web response passes through parseResultFor, tagged LOAD or SAVE with a label.
 */
package com.zalnevan.fragments.bankaccount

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

class BankAccountRepository @Inject constructor(private val webService: WebService, private val dataManager: DataManager) {

    fun loadBankDetails(employeeId: String): Single<NetworkStateHandler<BankDetails>> =
        webService.getBankDetails(employeeId).parseResultFor(NetworkRequestAction.LOAD, "bank details")

    /**
     * Starts one lookup per BSB and zips them, keeping the input order. Generics are erased, so
     * the filter checks only NetworkStateHandler; an error in any lookup fails the whole Single.
     */
    fun loadBranchDetails(bsb: List<String>): Single<List<NetworkStateHandler<BankBranch>>> =
        Single.zip(bsb.map { loadBranchDetailsForBsb(it) }) { results -> results.toList().filterIsInstance<NetworkStateHandler<BankBranch>>() }

    private fun loadBranchDetailsForBsb(bsb: String): Single<NetworkStateHandler<BankBranch>> =
        webService.getBankBranch(bsb).parseResultFor(NetworkRequestAction.LOAD, "branch details")

    /**
     * Permissions come from the data manager's refresh rather than directly from the web service.
     */
    fun loadPermissions(employeeId: String): Single<NetworkStateHandler<Permissions>> =
        dataManager.refreshPermissions(employeeId)

    fun saveBankDetails(employeeId: String, bankDetails: BankDetails): Single<NetworkStateHandler<BankDetails>> =
        webService.putBankDetails(employeeId, bankDetails).parseResultFor(NetworkRequestAction.SAVE, "bank details")
}
