/*
 * One listener class serves many screens. Each instance stores a kind and a target, and onClick
 * switches on kind to pick the action, casting target to the type that action expects.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.zalnevan.fragments.databinding.TeamListingItemBinding;
import com.zalnevan.fragments.recyclerview.SingleLineItem56;
import com.zalnevan.fragments.recyclerview.SortHeaderItem;
import com.zalnevan.fragments.recyclerview.TwoLineItem;
import com.zalnevan.fragments.timesheets.TimesheetsFragment;
import com.zalnevan.fragments.whatsnew.WhatsNewFragment;

/** Routes a click to the static handler selected by kind, passing the target and the view. */
public final class ClickRouter implements View.OnClickListener {
  public final Object target;
  public final int kind;

  public ClickRouter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void onClick(View v) {
    switch (kind) {
      case 0: RosterShiftEntriesFragment.onApproveAllClicked((RosterShiftEntriesFragment) target, v); break;
      // Kinds 1 and 2 do the same thing and ignore target: they expand the clicked view, so v must
      // be a SearchView or the cast throws.
      case 1: ((SearchView) v).setIconified(false); break;
      case 2: ((SearchView) v).setIconified(false); break;
      case 3: SingleLineItem56.onPrimaryClick((SingleLineItem56) target, v); break;
      case 4: SortHeaderItem.onSortHeaderClick((SortHeaderItem) target, v); break;
      case 5: TwoLineItem.handleItemClick((TwoLineItem) target, v); break;
      case 6: ((TeamListingItemBinding) target).getRoot().performClick(); break;
      case 7: TimesheetsFragment.onAddTimesheetClick((TimesheetsFragment) target, v); break;
      // Every kind not matched above lands here, including negative values, and target must then
      // be a WhatsNewFragment.
      default: ((WhatsNewFragment) target).dismiss(); break;
    }
  }
}
