/*
 * Implements View.OnClickListener for a PendingApprovalItem, with the kind fixed at construction
 * choosing the action. Kind 0 forwards the item to its interaction listener's onItemClicked, and
 * every other kind calls PendingApprovalItem.onRejectClick with the item and the clicked view.
 */
package com.zalnevan.fragments.pendingactions.items;

import android.view.View;

// Routes a click to the PendingApprovalItem handler selected by kind.
public final class PendingApprovalItemClickListener implements View.OnClickListener {
    public final int kind;
    public final PendingApprovalItem item;

    public PendingApprovalItemClickListener(PendingApprovalItem item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // When no listener is set, a kind-0 click does nothing.
                if (this.item.getOnInteractionListener() != null) this.item.getOnInteractionListener().onItemClicked(this.item);
                return;
            default:
                PendingApprovalItem.onRejectClick(this.item, view);
                return;
        }
    }
}
