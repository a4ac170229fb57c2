/*
 * Passes a CompoundButton checked change, with the button and its new state, to one of three
 * static handlers chosen by mode.
 */
package com.zalnevan.fragments.bankaccount;

import android.widget.CompoundButton;

import com.zalnevan.fragments.pendingactions.items.PendingApprovalItem;
import com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsItem;

public final class BankAccountCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which handler the change is forwarded to
    public final int mode;
    public final Object target;

    public BankAccountCheckedChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = this.mode;
        Object target = this.target;
        // 0 goes to BankAccountFragment and 1 goes to PendingApprovalItem. Any other value goes to
        // DraftApprovalsItem. The target cast must match, or a ClassCastException is thrown.
        switch (mode) {
            case 0:
                BankAccountFragment.onNotPaidViaEftChanged((BankAccountFragment)target, button, isChecked);
                return;
            case 1:
                PendingApprovalItem.onCheckedChange((PendingApprovalItem)target, button, isChecked);
                return;
            default:
                DraftApprovalsItem.onCheckedChange((DraftApprovalsItem)target, button, isChecked);
        }
    }
}
