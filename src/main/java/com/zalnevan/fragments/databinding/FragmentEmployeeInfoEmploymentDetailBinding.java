/*
 * Declares the binding type for the employment-detail layout, holding final references to fourteen
 * views and seven bindable values for hire date, hire type, termination reason and notes. Getters
 * return the protected fields directly, while each setter is abstract and left to the implementing
 * subclass, which also marks the value dirty and schedules a rebind. The static inflate and bind
 * methods pass R.layout.fragment_employee_info_employment_detail to ViewDataBinding, which returns
 * the binding object registered for that layout.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class FragmentEmployeeInfoEmploymentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutHireDate;

  @NonNull
  public final ConstraintLayout layoutHireType;

  @NonNull
  public final ConstraintLayout layoutTerminationReason;

  @NonNull
  public final TextView textViewHireDate;

  @NonNull
  public final TextView textViewHireDateValue;

  @NonNull
  public final TextView textViewHireType;

  @NonNull
  public final TextView textViewHireTypeValue;

  @NonNull
  public final TextView textViewNotes;

  @NonNull
  public final TextView textViewNotesValue;

  @NonNull
  public final TextView textViewTerminationReason;

  @NonNull
  public final TextView textViewTerminationReasonValue;

  @NonNull
  public final View viewHireDate;

  @NonNull
  public final View viewHireType;

  @NonNull
  public final View viewPayCalendar;

  /**
   * Fields are protected so the subclass setters can write them; getters read them without taking
   * the binding's lock.
   */
  @Bindable
  protected String mDateTitle;

  @Bindable
  protected String mDateValue;

  @Bindable
  protected String mNote;

  @Bindable
  protected String mReasonTitle;

  @Bindable
  protected String mReasonValue;

  /**
   * Boxed so it can be null; the implementing subclass unboxes it with safeUnbox, so null acts as
   * false.
   */
  @Bindable
  protected Boolean mShowType;

  @Bindable
  protected String mTypeValue;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * notifications.
   */
  public FragmentEmployeeInfoEmploymentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutHireDate, ConstraintLayout layoutHireType,
      ConstraintLayout layoutTerminationReason, TextView textViewHireDate,
      TextView textViewHireDateValue, TextView textViewHireType, TextView textViewHireTypeValue,
      TextView textViewNotes, TextView textViewNotesValue, TextView textViewTerminationReason,
      TextView textViewTerminationReasonValue, View viewHireDate, View viewHireType,
      View viewPayCalendar) {
    // The base class must be constructed before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHireDate = layoutHireDate;
    this.layoutHireType = layoutHireType;
    this.layoutTerminationReason = layoutTerminationReason;
    this.textViewHireDate = textViewHireDate;
    this.textViewHireDateValue = textViewHireDateValue;
    this.textViewHireType = textViewHireType;
    this.textViewHireTypeValue = textViewHireTypeValue;
    this.textViewNotes = textViewNotes;
    this.textViewNotesValue = textViewNotesValue;
    this.textViewTerminationReason = textViewTerminationReason;
    this.textViewTerminationReasonValue = textViewTerminationReasonValue;
    this.viewHireDate = viewHireDate;
    this.viewHireType = viewHireType;
    this.viewPayCalendar = viewPayCalendar;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind, so the view changes
   * on the next executeBindings pass and not during this call.
   */
  public abstract void setDateTitle(@Nullable String dateTitle);

  @Nullable
  public String getDateTitle() {
    return mDateTitle;
  }

  public abstract void setDateValue(@Nullable String dateValue);

  @Nullable
  public String getDateValue() {
    return mDateValue;
  }

  public abstract void setNote(@Nullable String note);

  @Nullable
  public String getNote() {
    return mNote;
  }

  public abstract void setReasonTitle(@Nullable String reasonTitle);

  @Nullable
  public String getReasonTitle() {
    return mReasonTitle;
  }

  public abstract void setReasonValue(@Nullable String reasonValue);

  @Nullable
  public String getReasonValue() {
    return mReasonValue;
  }

  public abstract void setShowType(@Nullable Boolean showType);

  @Nullable
  public Boolean getShowType() {
    return mShowType;
  }

  public abstract void setTypeValue(@Nullable String typeValue);

  @Nullable
  public String getTypeValue() {
    return mTypeValue;
  }

  @NonNull
  public static FragmentEmployeeInfoEmploymentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmployeeInfoEmploymentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until the caller adds it to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmployeeInfoEmploymentDetailBinding bind(@NonNull View view) {
    // Binds to a view that already exists; it must have been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentEmployeeInfoEmploymentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root right away or only uses
    // root's layout params.
    return ViewDataBinding.<FragmentEmployeeInfoEmploymentDetailBinding>inflateInternal(inflater, R.layout.fragment_employee_info_employment_detail, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentEmployeeInfoEmploymentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<FragmentEmployeeInfoEmploymentDetailBinding>inflateInternal(inflater, R.layout.fragment_employee_info_employment_detail, null, false, component);
  }

  /**
   * @Deprecated Use {@link #bind(android.view.View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentEmployeeInfoEmploymentDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view comes from this layout; binding a view from a different
    // layout fails here.
    return (FragmentEmployeeInfoEmploymentDetailBinding)bind(component, view, R.layout.fragment_employee_info_employment_detail);
  }
}
