/*
 * Forwards clicks on more WorkScheduleFragment controls to the static handler picked by the
 * constructor's index.
 */
package com.ixtetia.workschedule.views;

import android.view.View;

public final class WorkScheduleSecondaryClickListener implements View.OnClickListener {
  public final int which;

  public final WorkScheduleFragment fragment;

  public WorkScheduleSecondaryClickListener(WorkScheduleFragment workScheduleFragment, int i) {
    which = i;
    fragment = workScheduleFragment;
  }

  public final void onClick(View v) {
    int i = which;
    WorkScheduleFragment fragment = this.fragment;
    // 0 is the right arrow, 1 the right shift arrow and 2 shift option 2. Every other index, not
    // only 3, goes to the confirm-shift handler.
    switch (i) {
      case 0:
        WorkScheduleFragment.handleRightArrowClick(fragment, v);
        return;
      case 1:
        WorkScheduleFragment.handleRightShiftArrowClick(fragment, v);
        return;
      case 2:
        WorkScheduleFragment.handleShiftOption2Click(fragment, v);
        return;
    }
    WorkScheduleFragment.handleConfirmShiftClick(fragment, v);
  }
}
