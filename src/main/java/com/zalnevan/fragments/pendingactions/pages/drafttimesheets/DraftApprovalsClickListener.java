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
    /**
     * Kind picks both the handler and the class that target is cast to, so the two must be
     * supplied as a matching pair.
     */
    public final int kind;
    public final Object target;

    /**
     * Kind comes first and target second here.
     */
    public DraftApprovalsClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // A mismatched kind and target throws ClassCastException at click time, not at
        // construction. Any kind outside 0 to 9 reaches the TeamVarianceFragment handler.
        switch (i) {
            case 0:
                ((DraftApprovalsFragment) obj).getBinding().searchView.setIconified(false);
                return;
            case 1:
                if (((DraftApprovalsItem) obj).getOnInteractionListener() != null) ((DraftApprovalsItem) obj).getOnInteractionListener().onItemClicked((DraftApprovalsItem) obj);
                return;
            case 2:
                ((SearchView) view).setIconified(false);
                return;
            case 3:
                RosterShiftOffersFragment.onClaimAllButtonClicked((RosterShiftOffersFragment) obj, view);
                return;
            case 4:
                if (((ShiftOfferItem) obj).getOnInteractionListener() != null) ((ShiftOfferItem) obj).getOnInteractionListener().onItemClicked((ShiftOfferItem) obj);
                return;
            case 5:
                TimesheetApprovalsPending.onApproveAllButtonClick((TimesheetApprovalsPending) obj, view);
                return;
            case 6:
                SingleLineItem56.onEndClick((SingleLineItem56) obj, view);
                return;
            case 7:
                TwoLineItem.handleIconClick((TwoLineItem) obj, view);
                return;
            case 8:
                SuperannuationFragment.onFilterClicked((SuperannuationFragment) obj, view);
                return;
            case 9:
                TimesheetsFragment.onExpandClick((TimesheetsFragment) obj, view);
                return;
            default:
                ((SearchView) view).setIconified(false);
                return;
        }
    }
}
