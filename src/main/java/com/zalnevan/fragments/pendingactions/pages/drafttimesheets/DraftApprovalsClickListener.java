/*
 * One click listener is shared by several screens. The int kind fixed at construction picks a
 * branch, and target is cast to the class that branch expects, so a kind paired with the wrong
 * target type throws ClassCastException on the first click. Kinds 0, 2 and the default expand a
 * search view. Kinds 1 and 4 forward an item to its interaction listener when one is set. Kinds 3
 * and 5 to 9 hand the target and the clicked view to a static handler on the target's class.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersFragment;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.ShiftOfferItem;
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsPending;
import com.zalnevan.fragments.recyclerview.SingleLineItem56;
import com.zalnevan.fragments.recyclerview.TwoLineItem;
import com.zalnevan.fragments.superannuation.SuperannuationFragment;
import com.zalnevan.fragments.timesheets.TimesheetsFragment;

// Routes a click to the handler selected by kind; target is cast to that handler's class.
public final class DraftApprovalsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * This is held as Object, and its runtime class must match the cast in the kind's branch; kind
     * 2 and the default branch never read it.
     */
    public final Object target;

    public DraftApprovalsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 expands the search view held in the fragment's binding, so target must be a
            // DraftApprovalsFragment whose binding is available at click time.
            case 0:
                ((DraftApprovalsFragment) this.target).getBinding().searchView.setIconified(false);
                return;
            case 1:
                if (((DraftApprovalsItem) this.target).getOnInteractionListener() != null) ((DraftApprovalsItem) this.target).getOnInteractionListener().onItemClicked((DraftApprovalsItem) this.target);
                return;
            // Kind 2 and the default cast the clicked view itself rather than target, so the
            // listener must be attached to a SearchView.
            case 2:
                ((SearchView) view).setIconified(false);
                return;
            case 3:
                RosterShiftOffersFragment.onClaimAllButtonClicked((RosterShiftOffersFragment) this.target, view);
                return;
            case 4:
                if (((ShiftOfferItem) this.target).getOnInteractionListener() != null) ((ShiftOfferItem) this.target).getOnInteractionListener().onItemClicked((ShiftOfferItem) this.target);
                return;
            case 5:
                TimesheetApprovalsPending.onApproveAllButtonClick((TimesheetApprovalsPending) this.target, view);
                return;
            case 6:
                SingleLineItem56.onEndClick((SingleLineItem56) this.target, view);
                return;
            case 7:
                TwoLineItem.handleIconClick((TwoLineItem) this.target, view);
                return;
            case 8:
                SuperannuationFragment.onFilterClicked((SuperannuationFragment) this.target, view);
                return;
            case 9:
                TimesheetsFragment.onExpandClick((TimesheetsFragment) this.target, view);
                return;
            default:
                ((SearchView) view).setIconified(false);
                return;
        }
    }
}
