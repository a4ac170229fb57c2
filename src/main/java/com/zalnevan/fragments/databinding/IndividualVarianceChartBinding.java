/*
 * Provides the typed handle for the individual variance bar chart layout. It exposes a BarChart
 * from the charting library and the binding of an included empty-state template. Both are stored
 * once in the constructor. inflate builds R.layout.individual_variance_chart and bind wraps an
 * existing view, with the component-less overloads passing null.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;
import com.github.mikephil.charting.charts.BarChart;

public abstract class IndividualVarianceChartBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chartIndividualVariance;

  /**
   * A whole binding of the included template rather than a single view, so its own views and
   * variables are reached through this field.
   */
  @NonNull
  public final TemplateEmptyStateBinding individualVarianceEmptyState;

  /**
   * The chart and the included binding arrive already resolved from the layout; this constructor
   * only stores them.
   */
  public IndividualVarianceChartBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull BarChart chartIndividualVariance,
      @NonNull TemplateEmptyStateBinding individualVarianceEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartIndividualVariance = chartIndividualVariance;
    this.individualVarianceEmptyState = individualVarianceEmptyState;
  }

  @NonNull
  public static IndividualVarianceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static IndividualVarianceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<IndividualVarianceChartBinding>inflateInternal(inflater, R.layout.individual_variance_chart, root, attachToRoot, component);
  }

  @NonNull
  public static IndividualVarianceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static IndividualVarianceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<IndividualVarianceChartBinding>inflateInternal(inflater, R.layout.individual_variance_chart, null, false, component);
  }

  public static IndividualVarianceChartBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static IndividualVarianceChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (IndividualVarianceChartBinding)bind(component, view, R.layout.individual_variance_chart);
  }
}
