/*
 * Routes a long click to one of three item types, chosen by the action code. The stored item is
 * cast to the type that code selects.
 */
package com.ixtetia.timesheetdetails.items;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalnevan.fragments.documentdetail.DocumentDetailItem;

public final class ItemLongClickListener implements android.view.View.OnLongClickListener {
  // selects which item type and callback handle the long click
  public final int action;
  public final com.xwray.groupie.Item item;

  public ItemLongClickListener(final com.xwray.groupie.Item item, final int action) {
    this.action = action;
    this.item = item;
  }

  @Override
  public final boolean onLongClick(final View view) {
    final int action = this.action;
    final com.xwray.groupie.Item item = this.item;
    // Action 0 goes to TimesheetDetailItem with the view's binding, 1 goes to
    // TimesheetDetailWithWarningItem with the raw view, and any other value goes to
    // DocumentDetailItem. An item of the wrong type for its action throws ClassCastException at
    // the cast. Returning true tells Android the long click was consumed.
    if (action != 0) {
      if (action != 1) {
        return DocumentDetailItem.Companion.dispatchItemLongClick((DocumentDetailItem) item, view);
      }
      return ((TimesheetDetailWithWarningItem) item).handleItemLongClick(view);
    }
    return ((TimesheetDetailItem) item).dispatchLongClick(DataBindingUtil.findBinding(view));
  }
}
