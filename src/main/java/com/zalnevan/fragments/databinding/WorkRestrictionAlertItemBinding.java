/*
 * Gives typed access to the views of the work_restriction_alert_item layout: eleven text views, a
 * divider view and a MaterialButton. Callers get an instance through the static bind or inflate
 * methods. Each of them ends in ViewDataBinding's bind or inflateInternal with this layout's
 * resource id, and casts the result. A concrete subclass locates the views and passes them to the
 * constructor, which stores them in final fields that are never reassigned.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;
import com.google.android.material.button.MaterialButton;

public abstract class WorkRestrictionAlertItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView breachDateHeader;

  @NonNull
  public final TextView breachDateText;

  @NonNull
  public final View breachDivider;

  @NonNull
  public final TextView breachFieldHeader;

  @NonNull
  public final TextView breachFieldText;

  @NonNull
  public final TextView breachHoursWorkedHeader;

  @NonNull
  public final TextView breachHoursWorkedText;

  @NonNull
  public final TextView breachPolicyHeader;

  @NonNull
  public final TextView breachPolicyName;

  @NonNull
  public final TextView breachPolicyType;

  @NonNull
  public final TextView breachScheduledHoursHeader;

  @NonNull
  public final TextView breachScheduledHoursText;

  @NonNull
  public final MaterialButton breachType;

  /**
   * View arguments come in the alphabetical order of the field names, not their order in the
   * layout, so a subclass must match them by name. _localFieldCount is the number of observed
   * fields the subclass tracks, and it goes straight to ViewDataBinding.
   */
  public WorkRestrictionAlertItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView breachDateHeader, TextView breachDateText, View breachDivider,
      TextView breachFieldHeader, TextView breachFieldText, TextView breachHoursWorkedHeader,
      TextView breachHoursWorkedText, TextView breachPolicyHeader, TextView breachPolicyName,
      TextView breachPolicyType, TextView breachScheduledHoursHeader,
      TextView breachScheduledHoursText, MaterialButton breachType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breachDateHeader = breachDateHeader;
    this.breachDateText = breachDateText;
    this.breachDivider = breachDivider;
    this.breachFieldHeader = breachFieldHeader;
    this.breachFieldText = breachFieldText;
    this.breachHoursWorkedHeader = breachHoursWorkedHeader;
    this.breachHoursWorkedText = breachHoursWorkedText;
    this.breachPolicyHeader = breachPolicyHeader;
    this.breachPolicyName = breachPolicyName;
    this.breachPolicyType = breachPolicyType;
    this.breachScheduledHoursHeader = breachScheduledHoursHeader;
    this.breachScheduledHoursText = breachScheduledHoursText;
    this.breachType = breachType;
  }

  @NonNull
  public static WorkRestrictionAlertItemBinding bind(@NonNull View rootView) {
    return bind(rootView, null);
  }

  @NonNull
  public static WorkRestrictionAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WorkRestrictionAlertItemBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind picks the binding class by layout id and
    // returns the general type. A non-null component is handed on to supply binding adapters.
    return (WorkRestrictionAlertItemBinding)bind(component, rootView, R.layout.work_restriction_alert_item);
  }

  @Deprecated
  @NonNull
  public static WorkRestrictionAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkRestrictionAlertItemBinding)inflateInternal(inflater, R.layout.work_restriction_alert_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkRestrictionAlertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WorkRestrictionAlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkRestrictionAlertItemBinding)inflateInternal(inflater, R.layout.work_restriction_alert_item, null, false, component);
  }
}
