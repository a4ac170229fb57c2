/*
 * Companion to WeekScheduleClickListener for the right arrow and the other weekdays; it sends each
 * click to a WeekScheduleFragment static handler by index.
 */
package com.ixtetia.workschedule.widget;

import android.view.View;

public final class WeekScheduleNavClickListener implements View.OnClickListener {
  public final int which;

  public final WeekScheduleFragment fragment;

  public WeekScheduleNavClickListener(WeekScheduleFragment weekScheduleFragment, int i) {
    which = i;
    fragment = weekScheduleFragment;
  }

  public final void onClick(View v) {
    int i = which;
    WeekScheduleFragment fragment = this.fragment;
    // 0 is the right arrow, 1 Tuesday and 2 Thursday. Every other index goes to the Saturday
    // handler.
    switch (i) {
      case 0:
        WeekScheduleFragment.onRightArrowClick(fragment, v);
        return;
      case 1:
        WeekScheduleFragment.onTuesdayClick(fragment, v);
        return;
      case 2:
        WeekScheduleFragment.onThursdayClick(fragment, v);
        return;
    }
    WeekScheduleFragment.onSaturdayClick(fragment, v);
  }
}
