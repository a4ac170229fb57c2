/*
 * Forwards a CompoundButton's checked-change callback to
 * BankAccountDetailViewModel.handleCheckedChange, together with the view model, item, account and
 * item reference captured at construction.
 */
package com.ixtetia.bankaccountdetail

import android.widget.CompoundButton
import com.ixtetia.models.BankDetails
import kotlin.jvm.internal.Ref

class BankAccountSwitchListener(val viewModel: BankAccountDetailViewModel, val item: BankAccountMapper.BankAccountItem, val
bankAccount: BankDetails.PaymentAccount.BankAccount, val itemRef: Ref.ObjectRef<BankAccountDetailItem?>) : CompoundButton.OnCheckedChangeListener {

    /**
     * itemRef is passed as the mutable holder itself, so the handler sees whatever item it holds
     * at toggle time.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = BankAccountDetailViewModel.handleCheckedChange(viewModel, bankAccount, item, itemRef,
            button, isChecked)
}
