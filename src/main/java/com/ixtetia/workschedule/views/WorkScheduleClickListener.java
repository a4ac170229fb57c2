/*
 * Forwards clicks on several WorkScheduleFragment controls to the fragment's static handlers; the
 * index given to the constructor chooses the handler.
 */
package com.ixtetia.workschedule.views;

import android.view.View;

public final class WorkScheduleClickListener implements View.OnClickListener {
  public final int which;

  public final WorkScheduleFragment fragment;

  public WorkScheduleClickListener(WorkScheduleFragment workScheduleFragment, int i) {
    which = i;
    fragment = workScheduleFragment;
  }

  public final void onClick(View v) {
    int i = which;
    WorkScheduleFragment fragment = this.fragment;
    // 0 is the left arrow, 1 the left shift arrow, 2 shift option 1 and 3 shift option 3. Any
    // other value, such as 4 or a negative, falls through to the select-duties handler.
    switch (i) {
      case 0:
        WorkScheduleFragment.handleLeftArrowClick(fragment, v);
        return;
      case 1:
        WorkScheduleFragment.handleLeftShiftArrowClick(fragment, v);
        return;
      case 2:
        WorkScheduleFragment.handleShiftOption1Click(fragment, v);
        return;
      case 3:
        WorkScheduleFragment.handleShiftOption3Click(fragment, v);
        return;
    }
    WorkScheduleFragment.handleSelectDutiesClick(fragment, v);
  }
}
