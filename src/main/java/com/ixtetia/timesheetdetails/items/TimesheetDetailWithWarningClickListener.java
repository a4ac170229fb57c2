/*
 * Forwards a click to the warning item, choosing its whole-item or primary-text handler by the
 * action code and passing the clicked view unchanged.
 */
package com.ixtetia.timesheetdetails.items;

import android.view.View;

public final class TimesheetDetailWithWarningClickListener implements
    android.view.View.OnClickListener {
  // selects which item callback handles the click
  public final int action;
  public final TimesheetDetailWithWarningItem item;

  public TimesheetDetailWithWarningClickListener(
      final TimesheetDetailWithWarningItem item, final int action) {
    this.action = action;
    this.item = item;
  }

  @Override
  public final void onClick(final View view) {
    final int action = this.action;
    final TimesheetDetailWithWarningItem item = this.item;
    // No binding lookup is done here. Only 0 selects handleItemClick; every other value selects
    // handleTextPrimaryClick.
    if (action != 0) {
      item.handleTextPrimaryClick(view);
    } else {
      item.handleItemClick(view);
    }
  }
}
