/*
 * Holds typed references to the views of the fragment_week_schedule layout: two arrows, a date
 * label, a progress spinner, and for each day from Monday to Sunday a container, a label, an icon
 * and a holiday label. The inflate methods create the view tree from that layout, and the bind
 * methods wrap one that is already inflated. All of them end in ViewDataBinding, which builds the
 * concrete binding and hands the found views to the constructor. The layout declares no variables,
 * so the class only exposes views.
 */
package com.ixtetia.workschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.workschedule.R;

public abstract class FragmentWeekScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView iconFriday;

  @NonNull
  public final ImageView iconMonday;

  @NonNull
  public final ImageView iconSaturday;

  @NonNull
  public final ImageView iconSunday;

  @NonNull
  public final ImageView iconThursday;

  @NonNull
  public final ImageView iconTuesday;

  @NonNull
  public final ImageView iconWednesday;

  /**
   * Each weekday has exactly one layout, text, icon and publicHoliday field, seven of each.
   */
  @NonNull
  public final LinearLayout layoutFriday;

  @NonNull
  public final LinearLayout layoutMonday;

  @NonNull
  public final LinearLayout layoutSaturday;

  @NonNull
  public final LinearLayout layoutSunday;

  @NonNull
  public final LinearLayout layoutThursday;

  @NonNull
  public final LinearLayout layoutTuesday;

  @NonNull
  public final LinearLayout layoutWednesday;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextView publicHolidayFriday;

  @NonNull
  public final TextView publicHolidayMonday;

  @NonNull
  public final TextView publicHolidaySaturday;

  @NonNull
  public final TextView publicHolidaySunday;

  @NonNull
  public final TextView publicHolidayThursday;

  @NonNull
  public final TextView publicHolidayTuesday;

  @NonNull
  public final TextView publicHolidayWednesday;

  /**
   * textDate is the only label not tied to a weekday.
   */
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textFriday;

  @NonNull
  public final TextView textMonday;

  @NonNull
  public final TextView textSaturday;

  @NonNull
  public final TextView textSunday;

  @NonNull
  public final TextView textThursday;

  @NonNull
  public final TextView textTuesday;

  @NonNull
  public final TextView textWednesday;

  /**
   * Views arrive ordered by field name, so the days run Friday, Monday, Saturday, Sunday,
   * Thursday, Tuesday, Wednesday rather than in calendar order. A caller that swaps two arguments
   * of the same type still compiles but binds the wrong view.
   */
  public FragmentWeekScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowLeft, ImageView arrowRight, ImageView iconFriday, ImageView iconMonday,
      ImageView iconSaturday, ImageView iconSunday, ImageView iconThursday, ImageView iconTuesday,
      ImageView iconWednesday, LinearLayout layoutFriday, LinearLayout layoutMonday,
      LinearLayout layoutSaturday, LinearLayout layoutSunday, LinearLayout layoutThursday,
      LinearLayout layoutTuesday, LinearLayout layoutWednesday, ProgressBar progressSpinner,
      TextView publicHolidayFriday, TextView publicHolidayMonday, TextView publicHolidaySaturday,
      TextView publicHolidaySunday, TextView publicHolidayThursday, TextView publicHolidayTuesday,
      TextView publicHolidayWednesday, TextView textDate, TextView textFriday, TextView textMonday,
      TextView textSaturday, TextView textSunday, TextView textThursday, TextView textTuesday,
      TextView textWednesday) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.iconFriday = iconFriday;
    this.iconMonday = iconMonday;
    this.iconSaturday = iconSaturday;
    this.iconSunday = iconSunday;
    this.iconThursday = iconThursday;
    this.iconTuesday = iconTuesday;
    this.iconWednesday = iconWednesday;
    this.layoutFriday = layoutFriday;
    this.layoutMonday = layoutMonday;
    this.layoutSaturday = layoutSaturday;
    this.layoutSunday = layoutSunday;
    this.layoutThursday = layoutThursday;
    this.layoutTuesday = layoutTuesday;
    this.layoutWednesday = layoutWednesday;
    this.progressSpinner = progressSpinner;
    this.publicHolidayFriday = publicHolidayFriday;
    this.publicHolidayMonday = publicHolidayMonday;
    this.publicHolidaySaturday = publicHolidaySaturday;
    this.publicHolidaySunday = publicHolidaySunday;
    this.publicHolidayThursday = publicHolidayThursday;
    this.publicHolidayTuesday = publicHolidayTuesday;
    this.publicHolidayWednesday = publicHolidayWednesday;
    this.textDate = textDate;
    this.textFriday = textFriday;
    this.textMonday = textMonday;
    this.textSaturday = textSaturday;
    this.textSunday = textSunday;
    this.textThursday = textThursday;
    this.textTuesday = textTuesday;
    this.textWednesday = textWednesday;
  }

  @NonNull
  public static FragmentWeekScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentWeekScheduleBinding>inflateInternal(inflater, R.layout.fragment_week_schedule, null, false, component);
  }

  @NonNull
  public static FragmentWeekScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the container that will hold the view so its layout parameters apply; attachToRoot true
    // also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the default-component overload but with an explicit component, which the base class
    // uses for binding adapters.
    return ViewDataBinding.<FragmentWeekScheduleBinding>inflateInternal(inflater, R.layout.fragment_week_schedule, root, attachToRoot, component);
  }

  public static FragmentWeekScheduleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view, and the result
    // is cast back to this type.
    return (FragmentWeekScheduleBinding)bind(component, view, R.layout.fragment_week_schedule);
  }
}
