/*
 * Holds typed references to the fragment_week_schedule views: two arrows, a date label, a progress
 * spinner, and for each of the seven days a container, an icon, a holiday label and a day label.
 * The constructor stores thirty-two views passed by position and does nothing else. The static
 * inflate and bind overloads all resolve to ViewDataBinding with R.layout.fragment_week_schedule,
 * and the overloads without a component pass null.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class FragmentWeekScheduleBinding extends ViewDataBinding {
  /**
   * Left and right arrow images; this class attaches no behaviour to them.
   */
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  /**
   * The per-day icons are listed in alphabetical order of the day name, Friday first, not in
   * weekday order; the same order holds for every per-day set and for the constructor's arguments.
   */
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
   * A container per day, one for each weekday, in the same alphabetical order.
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

  /**
   * A single spinner for the whole layout rather than one per day.
   */
  @NonNull
  public final ProgressBar progressSpinner;

  /**
   * A holiday label per day, separate from that day's main text label.
   */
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
   * The single date label, apart from the seven per-day labels below.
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
   * Thirty-two views follow, in groups that share a type, so swapping two adjacent arguments of
   * the same type compiles but puts one day's view in another day's field; for example, passing
   * iconMonday's view as iconFriday.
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
    // _localFieldCount goes straight to ViewDataBinding; no view is checked before it is stored.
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
  public static FragmentWeekScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWeekScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root, when present, as the
    // parent for inflation.
    return ViewDataBinding.<FragmentWeekScheduleBinding>inflateInternal(inflater, R.layout.fragment_week_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentWeekScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attaching leaves the inflated view detached.
    return ViewDataBinding.<FragmentWeekScheduleBinding>inflateInternal(inflater, R.layout.fragment_week_schedule, null, false, component);
  }

  public static FragmentWeekScheduleBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentWeekScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_week_schedule, since the lookup is keyed by
    // that layout id and the result is cast to this type.
    return (FragmentWeekScheduleBinding)bind(component, view, R.layout.fragment_week_schedule);
  }
}
