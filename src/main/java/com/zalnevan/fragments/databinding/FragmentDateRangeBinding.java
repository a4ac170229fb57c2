/*
 * Binds the fragment_date_range layout, a period selector with back and forward arrows plus week,
 * fortnight, month and custom buttons, to typed view references and two bindable variables. The
 * observable date range drives what the views show, and the view model receives the button clicks.
 * The implementation class registers the range for change notification and reads the view model
 * only when a click happens. The non-deprecated inflate and bind overloads pass the default
 * DataBindingUtil component to the deprecated ones, which resolve the layout id through
 * ViewDataBinding.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;
import com.zalnevan.fragments.common.dateRangeSelector.DateRange;
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeViewModel;

public abstract class FragmentDateRangeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCustom;

  @NonNull
  public final Button btnFortnight;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final Button btnMonth;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final Button btnWeek;

  /**
   * Observable holder of the current range. The implementation re-reads it whenever the held value
   * is replaced.
   */
  @Bindable
  protected androidx.databinding.ObservableField<DateRange> mDaterange;

  /**
   * Target of button clicks. It may be null, and then clicks do nothing.
   */
  @Bindable
  protected DateRangeViewModel mViewmodel;

  /**
   * Only the six buttons arrive here. The implementation class keeps the title text view and the
   * root itself.
   */
  public FragmentDateRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCustom, Button btnFortnight, ImageButton btnLeft, Button btnMonth,
      ImageButton btnRight, Button btnWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCustom = btnCustom;
    this.btnFortnight = btnFortnight;
    this.btnLeft = btnLeft;
    this.btnMonth = btnMonth;
    this.btnRight = btnRight;
    this.btnWeek = btnWeek;
  }

  @NonNull
  public static FragmentDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper initialises DataBindingUtil
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached hierarchy, and the caller must add
    // its root.
    return ViewDataBinding.<FragmentDateRangeBinding>inflateInternal(inflater, R.layout.fragment_date_range, null, false, component);
  }

  @NonNull
  public static FragmentDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper initialises DataBindingUtil
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentDateRangeBinding>inflateInternal(inflater, R.layout.fragment_date_range, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDateRangeBinding bind(@NonNull View view) {
    // reading the mapper initialises DataBindingUtil
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id, so the cast holds only for
    // views inflated from fragment_date_range.
    return (FragmentDateRangeBinding)bind(component, view, R.layout.fragment_date_range);
  }

  @Nullable
  public androidx.databinding.ObservableField<DateRange> getDaterange() {
    return mDaterange;
  }

  @Nullable
  public DateRangeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations store the field, move the change registration to the new observable and
   * request a rebind.
   */
  public abstract void setDaterange(@Nullable androidx.databinding.ObservableField<DateRange> daterange);

  /**
   * Replacing the view model changes only what later clicks call; nothing displayed depends on it.
   */
  public abstract void setViewmodel(@Nullable DateRangeViewModel viewmodel);
}
