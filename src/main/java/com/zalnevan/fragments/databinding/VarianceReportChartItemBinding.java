/*
 * Abstract binding for R.layout.variance_report_chart_item. It exposes a single LinearLayout
 * field, container, for callers to fill. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, which call inflateInternal
 * with this layout id. bind wraps an already inflated view through ViewDataBinding.bind using the
 * same layout id.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class VarianceReportChartItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * container is set once here. _localFieldCount is passed through to ViewDataBinding unchanged.
     */
    public VarianceReportChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    @NonNull
    public static VarianceReportChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VarianceReportChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VarianceReportChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VarianceReportChartItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.variance_report_chart_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static VarianceReportChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the returned root view is detached and has no
        // parent-derived layout parameters.
        return (VarianceReportChartItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.variance_report_chart_item, null, false, component);
    }
    @Nullable
    public static VarianceReportChartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static VarianceReportChartItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a variance_report_chart_item layout, because the result
        // is cast to this type.
        return (VarianceReportChartItemBinding) ViewDataBinding.bind(component, view, R.layout.variance_report_chart_item);
    }
}
