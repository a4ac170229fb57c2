/*
 * Merges successful branch lookups into the view model's cachedBankBranches, dropping failed
 * results and branches already cached by equality; a null list throws at the non-null assertion.
 */
package com.ixtetia.bankaccount

import com.ixtetia.models.BankBranch
import com.ixtetia.models.NetworkStateHandler

internal class LogoForBsbBranchesCallback(private val viewModel: BankAccountViewModel) : (List<NetworkStateHandler<BankBranch>>?) -> Unit {
    override fun invoke(results: List<NetworkStateHandler<BankBranch>>?) {
        results!!.filterIsInstance<NetworkStateHandler.Success<BankBranch>>()
            .map { it.data }
            .forEach { branch ->
                if (!viewModel.cachedBankBranches.contains(branch)) {
                    viewModel.cachedBankBranches.add(branch)
                }
            }
    }
}
