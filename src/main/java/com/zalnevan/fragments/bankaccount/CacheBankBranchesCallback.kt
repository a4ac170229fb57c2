/*
 * Collects the branch data from the successful entries of a batch of network results and appends
 * it to the view model's cachedBankBranches list.
 */
package com.zalnevan.fragments.bankaccount

import com.ixtetia.models.BankBranch
import com.ixtetia.models.NetworkStateHandler

/**
 * Caches the bank branch data
 */
internal class CacheBankBranchesCallback(
        private val viewModel: BankAccountViewModel
) : (List<NetworkStateHandler<BankBranch>>) -> Unit {
    override fun invoke(result: List<NetworkStateHandler<BankBranch>>) {
        val bankBranches = result
                .filterIsInstance<NetworkStateHandler.Success<BankBranch>>()
                .map { it.data }

        bankBranches.forEach { bankBranch ->
            if (!viewModel.cachedBankBranches.contains(bankBranch)) {
                viewModel.cachedBankBranches.add(bankBranch)
            }
        }
    }
}
