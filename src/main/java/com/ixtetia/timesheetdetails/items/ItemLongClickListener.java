package com.ixtetia.timesheetdetails.items;

import android.view.View;

import com.zalnevan.fragments.documentdetail.DocumentDetailItem;

/**
 * action picks the item type: 0 is timesheet detail, 1 is detail with warning, and any other value
 * is document detail.
 */
public final class ItemLongClickListener implements android.view.View.OnLongClickListener {
  // selects which item type and callback handle the long click
  public final int action;
  public final fb.a_2 item;

  public ItemLongClickListener(final fb.a_2 item, final int action) {
    this.action = action;
    this.item = item;
  }

  @Override
  public final boolean onLongClick(final View view) {
    final int action = this.action;
    final fb.a_2 item = this.item;
    if (action != 0) {
      if (action != 1) {
        // If item does not match its action's type, the cast throws ClassCastException.
        return DocumentDetailItem.dispatchItemLongClick((DocumentDetailItem) item, view);
      }
      return TimesheetDetailWithWarningItem.handleItemLongClick((TimesheetDetailWithWarningItem) item,
          view);
    }
    return TimesheetDetailItem.dispatchLongClick((TimesheetDetailItem) item, view);
  }
}
