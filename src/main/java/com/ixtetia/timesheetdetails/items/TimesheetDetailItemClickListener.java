/*
 * Forwards a click on a timesheet detail row to one of two item callbacks, passing the data
 * binding found from the clicked view.
 */
package com.ixtetia.timesheetdetails.items;

import android.view.View;

import androidx.databinding.DataBindingUtil;

public final class TimesheetDetailItemClickListener implements android.view.View.OnClickListener {
  // selects which item callback handles the click
  public final int action;
  public final TimesheetDetailItem item;

  public TimesheetDetailItemClickListener(final TimesheetDetailItem item,
      final int action) {
    this.action = action;
    this.item = item;
  }

  @Override
  public final void onClick(final View view) {
    final int action = this.action;
    final TimesheetDetailItem item = this.item;
    // findBinding walks up from the clicked view to the nearest binding root, so a click on a
    // child view still reaches the row's binding. It yields null when no root is found.
    if (action != 0) {
      item.dispatchTextPrimaryClick(DataBindingUtil.findBinding(view));
    } else {
      item.dispatchItemClick(DataBindingUtil.findBinding(view));
    }
  }
}
