/*
 * Holds typed references to the views of the fragment_time_clock layout. These cover clock and
 * date text, employee image and name, status and beacon texts, shift and break duration blocks, a
 * RecyclerView, two RadialMenu views, two visibility groups and an error block with a button.
 * Every field is final and set once by the constructor, which the concrete subclass calls with
 * views cast from its slot array. Every inflate and bind method resolves through the library with
 * the fragment_time_clock layout id, falling back to DataBindingUtil's default component when none
 * is passed.
 */
package com.ixtetia.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.common.components.DurationTextView;
import com.ixtetia.common.components.RadialMenu;
import com.ixtetia.timeclock.R;

public abstract class FragmentTimeClockBinding extends ViewDataBinding {
  /**
   * Together with layoutError, layoutErrorText, textErrorTitle and textErrorMessage, this is only
   * exposed here; this class never changes their visibility or text.
   */
  @NonNull
  public final Button buttonErrorAction;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so callers can
   * switch groupOff and groupOn as units instead of view by view.
   */
  @NonNull
  public final Group groupOff;

  @NonNull
  public final Group groupOn;

  /**
   * A Guideline draws nothing; it only serves as an anchor for constrained views.
   */
  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final ImageView imageEmployee;

  @NonNull
  public final ConstraintLayout layoutBreakDuration;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final LinearLayout layoutErrorText;

  @NonNull
  public final ConstraintLayout layoutShiftDuration;

  /**
   * The layout's root view, which the subclass takes from slot 0; every other field is a
   * descendant of it.
   */
  @NonNull
  public final ConstraintLayout layoutTimeclock;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final RadialMenu menuEnd;

  @NonNull
  public final RadialMenu menuStart;

  /**
   * This binding sets no adapter on the list; the caller must supply one.
   */
  @NonNull
  public final RecyclerView recyclerViewTimeClock;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceStart;

  @NonNull
  public final TextView textBeaconStateA;

  @NonNull
  public final TextView textBeaconStateB;

  @NonNull
  public final DurationTextView textBreakDuration;

  /**
   * TextClock refreshes its own text from the system clock, so no binding code updates these two
   * views.
   */
  @NonNull
  public final TextClock textClockDate;

  @NonNull
  public final TextClock textClockTime;

  @NonNull
  public final TextView textEmployeeName;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final TextView textErrorTitle;

  @NonNull
  public final DurationTextView textShiftDuration;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textviewOfflineActivated;

  /**
   * Parameters follow the field names alphabetically, not layout order, and the subclass must pass
   * each view from the slot its id maps to.
   */
  public FragmentTimeClockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonErrorAction, View divider, Group groupOff, Group groupOn, Guideline guideline20,
      ImageView imageEmployee, ConstraintLayout layoutBreakDuration, RelativeLayout layoutError,
      LinearLayout layoutErrorText, ConstraintLayout layoutShiftDuration,
      ConstraintLayout layoutTimeclock, FrameLayout mapLayout, RadialMenu menuEnd,
      RadialMenu menuStart, RecyclerView recyclerViewTimeClock, Space spaceEnd, Space spaceStart,
      TextView textBeaconStateA, TextView textBeaconStateB, DurationTextView textBreakDuration,
      TextClock textClockDate, TextClock textClockTime, TextView textEmployeeName,
      TextView textErrorMessage, TextView textErrorTitle, DurationTextView textShiftDuration,
      TextView textStatus, TextView textviewOfflineActivated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonErrorAction = buttonErrorAction;
    this.divider = divider;
    this.groupOff = groupOff;
    this.groupOn = groupOn;
    this.guideline20 = guideline20;
    this.imageEmployee = imageEmployee;
    this.layoutBreakDuration = layoutBreakDuration;
    this.layoutError = layoutError;
    this.layoutErrorText = layoutErrorText;
    this.layoutShiftDuration = layoutShiftDuration;
    this.layoutTimeclock = layoutTimeclock;
    this.mapLayout = mapLayout;
    this.menuEnd = menuEnd;
    this.menuStart = menuStart;
    this.recyclerViewTimeClock = recyclerViewTimeClock;
    this.spaceEnd = spaceEnd;
    this.spaceStart = spaceStart;
    this.textBeaconStateA = textBeaconStateA;
    this.textBeaconStateB = textBeaconStateB;
    this.textBreakDuration = textBreakDuration;
    this.textClockDate = textClockDate;
    this.textClockTime = textClockTime;
    this.textEmployeeName = textEmployeeName;
    this.textErrorMessage = textErrorMessage;
    this.textErrorTitle = textErrorTitle;
    this.textShiftDuration = textShiftDuration;
    this.textStatus = textStatus;
    this.textviewOfflineActivated = textviewOfflineActivated;
  }

  @NonNull
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot keep their LayoutInflater meaning; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to fragment_time_clock.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_clock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_clock, null, false, component);
  }

  public static FragmentTimeClockBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the inherited bind with this layout id and narrows it to this
    // type.
    return (FragmentTimeClockBinding)bind(component, view, R.layout.fragment_time_clock);
  }
}
