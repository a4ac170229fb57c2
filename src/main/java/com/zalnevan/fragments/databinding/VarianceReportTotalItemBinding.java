/*
 * Declares the typed view fields and the report variable for the variance totals card layout, plus
 * static factories. inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and delegate to the overloads that take one, which inflate or bind
 * R.layout.variance_report_total_item. The concrete subclass supplies setReport and the views.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.models.VarianceSummaryReportModel;
import com.zalnevan.fragments.R;

/**
 * Subclasses must pass the seven views to the constructor in its parameter order, since each
 * argument is stored in the field of the same position.
 */
public abstract class VarianceReportTotalItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textActualTitle;

  @NonNull
  public final TextView textActualValue;

  @NonNull
  public final TextView textScheduledTitle;

  @NonNull
  public final TextView textScheduledValue;

  @NonNull
  public final TextView textVarianceTitle;

  @NonNull
  public final TextView textVarianceValue;

  @NonNull
  public final TextView totals;

  /**
   * Written by the subclass's setReport and returned unchanged by getReport.
   */
  protected VarianceSummaryReportModel.EmployeeVarianceModel mReport;

  /**
   * The local field count goes straight to ViewDataRecord's parent constructor; the subclass
   * passes 0 because it observes no fields.
   */
  public VarianceReportTotalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textActualTitle, TextView textActualValue, TextView textScheduledTitle,
      TextView textScheduledValue, TextView textVarianceTitle, TextView textVarianceValue,
      TextView totals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textActualTitle = textActualTitle;
    this.textActualValue = textActualValue;
    this.textScheduledTitle = textScheduledTitle;
    this.textScheduledValue = textScheduledValue;
    this.textVarianceTitle = textVarianceTitle;
    this.textVarianceValue = textVarianceValue;
    this.totals = totals;
  }

  /**
   * Implemented by the subclass, which stores the report and schedules a rebind of all four bound
   * values.
   */
  public abstract void setReport(@Nullable VarianceSummaryReportModel.EmployeeVarianceModel report);

  @Nullable
  public VarianceSummaryReportModel.EmployeeVarianceModel getReport() {
    return mReport;
  }

  @NonNull
  public static VarianceReportTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VarianceReportTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VarianceReportTotalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.variance_report_total_item,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static VarianceReportTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VarianceReportTotalItemBinding>inflateInternal(inflater, R.layout.variance_report_total_item, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.variance_report_total_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static VarianceReportTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VarianceReportTotalItemBinding>inflateInternal(inflater, R.layout.variance_report_total_item, null, false, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static VarianceReportTotalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.variance_report_total_item.
    return (VarianceReportTotalItemBinding)bind(component, view, R.layout.variance_report_total_item);
  }
}
