/*
 * Provides the typed handle for the individual variance line chart layout. It holds a LineChart
 * from the charting library, its FrameLayout container, a filter ImageView, a title TextView, a
 * ProgressBar and a divider view. All of them are stored once in the constructor. No variables are
 * declared, so every update goes through these references. inflate builds
 * R.layout.individual_variance_line_chart, and bind wraps an already inflated view; the overloads
 * without a component delegate with a null one.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class IndividualVarianceLineChartBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chartIndividualVariance;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView individualVarianceFilter;

  @NonNull
  public final TextView individualVarianceTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View because this class reaches it through no widget-specific methods.
   */
  @NonNull
  public final View titleDivider;

  /**
   * Views arrive in the same order as the field assignments below; keep that order in step with
   * the parameter list when adding a view.
   */
  public IndividualVarianceLineChartBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull LineChart chartIndividualVariance,
      @NonNull FrameLayout container, @NonNull ImageView individualVarianceFilter,
      @NonNull TextView individualVarianceTitle, @NonNull ProgressBar progressBar,
      @NonNull View titleDivider) {
    // The local field count is passed through unchanged to the ViewDataBinding base, which
    // receives it along with the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartIndividualVariance = chartIndividualVariance;
    this.container = container;
    this.individualVarianceFilter = individualVarianceFilter;
    this.individualVarianceTitle = individualVarianceTitle;
    this.progressBar = progressBar;
    this.titleDivider = titleDivider;
  }

  @NonNull
  public static IndividualVarianceLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static IndividualVarianceLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters and the caller must add the
    // returned root view.
    return ViewDataBinding.<IndividualVarianceLineChartBinding>inflateInternal(inflater, R.layout.individual_variance_line_chart, root, attachToRoot, component);
  }

  @NonNull
  public static IndividualVarianceLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater, null) picks the (LayoutInflater, Object) overload, giving no parent and no
    // attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static IndividualVarianceLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root's layout parameters come from whichever
    // container it is later added to.
    return ViewDataBinding.<IndividualVarianceLineChartBinding>inflateInternal(inflater, R.layout.individual_variance_line_chart, null, false, component);
  }

  public static IndividualVarianceLineChartBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; passes a null component.
    return bind(view, null);
  }

  @Deprecated
  public static IndividualVarianceLineChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that the ViewDataBinding helper returns for this layout
    // id.
    return (IndividualVarianceLineChartBinding)bind(component, view, R.layout.individual_variance_line_chart);
  }
}
