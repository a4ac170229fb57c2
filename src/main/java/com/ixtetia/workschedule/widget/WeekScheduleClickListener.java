/*
 * Forwards clicks on WeekScheduleFragment controls to the fragment's static handler picked by the
 * constructor's index.
 */
package com.ixtetia.workschedule.widget;

import android.view.View;

public final class WeekScheduleClickListener implements View.OnClickListener {
  public final int which;

  public final WeekScheduleFragment fragment;

  public WeekScheduleClickListener(WeekScheduleFragment weekScheduleFragment, int i) {
    which = i;
    fragment = weekScheduleFragment;
  }

  public final void onClick(View v) {
    int i = which;
    WeekScheduleFragment fragment = this.fragment;
    // 0 is the left arrow, 1 Monday, 2 Wednesday and 3 Friday. Any other index, 4 or otherwise,
    // goes to the Sunday handler.
    switch (i) {
      case 0:
        WeekScheduleFragment.onLeftArrowClick(fragment, v);
        return;
      case 1:
        WeekScheduleFragment.onMondayClick(fragment, v);
        return;
      case 2:
        WeekScheduleFragment.onWednesdayClick(fragment, v);
        return;
      case 3:
        WeekScheduleFragment.onFridayClick(fragment, v);
        return;
    }
    WeekScheduleFragment.onSundayClick(fragment, v);
  }
}
