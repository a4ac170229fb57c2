/*
 * Forwards a compound button's checked-state change to one of seven handlers, picked by the index
 * fixed at construction. The receiver is cast to the type that handler expects, and the button and
 * new state are passed through unchanged.
 */
package com.ixtetia.bankaccount;

import android.widget.CompoundButton;

import com.ixtetia.customfields.TimeBasedCustomFieldItem;
import com.zalnevan.fragments.attachments.AttachmentsFragment;
import com.zalnevan.fragments.databinding.ItemPartialDaysBinding;
import com.zalnevan.fragments.leaveapplication.PartialDaysItem;
import com.zalnevan.fragments.pendingactions.items.ApprovalsHeaderItem;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.ShiftOfferItem;

// Shared checked-change listener; the index selects which handler receives the change.
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Indices 0 to 5 pick a specific handler. Any other value, negative values included, falls to
     * the default branch.
     */
    public final int index;
    /**
     * Must match the type the index expects; a mismatch only shows up as a ClassCastException when
     * the button is toggled.
     */
    public final Object receiver;

    public CheckedChangeDispatcher(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.index) {
            case 0:
                BankAccountFragment.onCheckedChanged((BankAccountFragment) this.receiver, compoundButton, isChecked);
                return;
            case 1:
                RadioGroupPaySplit.onCheckedChanged((RadioGroupPaySplit) this.receiver, compoundButton, isChecked);
                return;
            case 2:
                TimeBasedCustomFieldItem.onCheckedChanged((TimeBasedCustomFieldItem) this.receiver, compoundButton, isChecked);
                return;
            case 3:
                AttachmentsFragment.onWifiToggled((AttachmentsFragment) this.receiver, compoundButton, isChecked);
                return;
            case 4:
                // Unlike the other branches, the receiver here is a view binding rather than the
                // item that owns the handler.
                PartialDaysItem.onExpandToggled((ItemPartialDaysBinding) this.receiver, compoundButton, isChecked);
                return;
            case 5:
                ApprovalsHeaderItem.onCheckedChanged((ApprovalsHeaderItem) this.receiver, compoundButton, isChecked);
                return;
            default:
                ShiftOfferItem.onToggle((ShiftOfferItem) this.receiver, compoundButton, isChecked);
                return;
        }
    }
}
