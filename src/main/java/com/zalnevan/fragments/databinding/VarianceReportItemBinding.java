/*
 * Abstract binding for R.layout.variance_report_item. It holds nine child views and seven
 * @Bindable variables: actual and scheduled Spanned text, an action listener, the item itself, a
 * work-alert flag, a summary model and a tint. The getters here only return the protected fields.
 * The setters are abstract, so a subclass decides how a change marks the binding dirty and reaches
 * the views. The static inflate and bind overloads use this layout id and, when no component is
 * given, DataBindingUtil's default component.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class VarianceReportItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.TextView issues;
    @NonNull
    public final android.widget.ImageView note;
    @NonNull
    public final android.widget.TextView textActualTitle;
    @NonNull
    public final android.widget.TextView textActualValue;
    @NonNull
    public final android.widget.TextView textScheduledTitle;
    @NonNull
    public final android.widget.TextView textScheduledValue;
    @NonNull
    public final android.widget.TextView textVarianceTitle;
    @NonNull
    public final android.widget.TextView textVarianceValue;
    @Bindable
    protected android.text.Spanned mActual;
    @Bindable
    protected com.zalnevan.fragments.variance.items.VarianceReportItem.OnActionListener mListener;
    @Bindable
    protected android.text.Spanned mScheduled;
    @Bindable
    protected com.zalnevan.fragments.variance.items.VarianceReportItem mSelf;
    /**
     * These are boxed types, so they can hold null; any code that unboxes them has to allow for
     * that.
     */
    @Bindable
    protected java.lang.Boolean mShowWorkAlert;
    @Bindable
    protected com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel mSummary;
    @Bindable
    protected java.lang.Integer mTint;
    /**
     * The nine views are stored once and never reassigned. _localFieldCount is passed through to
     * ViewDataBinding unchanged.
     */
    public VarianceReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView date, android.widget.TextView issues, android.widget.ImageView note, android.widget.TextView textActualTitle, android.widget.TextView textActualValue, android.widget.TextView textScheduledTitle, android.widget.TextView textScheduledValue, android.widget.TextView textVarianceTitle, android.widget.TextView textVarianceValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.issues = issues;
        this.note = note;
        this.textActualTitle = textActualTitle;
        this.textActualValue = textActualValue;
        this.textScheduledTitle = textScheduledTitle;
        this.textScheduledValue = textScheduledValue;
        this.textVarianceTitle = textVarianceTitle;
        this.textVarianceValue = textVarianceValue;
    }
    /**
     * The setter is abstract so the concrete binding can record the change and schedule a rebind;
     * the getter below only reads the stored field.
     */
    public abstract void setListener(@Nullable com.zalnevan.fragments.variance.items.VarianceReportItem.OnActionListener Listener);
    @Nullable
    public com.zalnevan.fragments.variance.items.VarianceReportItem.OnActionListener getListener() {
        return mListener;
    }
    /**
     * The item itself is passed in as a variable, so the layout can refer to it.
     */
    public abstract void setSelf(@Nullable com.zalnevan.fragments.variance.items.VarianceReportItem Self);
    @Nullable
    public com.zalnevan.fragments.variance.items.VarianceReportItem getSelf() {
        return mSelf;
    }
    /**
     * The tint is an Integer, so a layout that reads it must cope with null.
     */
    public abstract void setTint(@Nullable java.lang.Integer Tint);
    @Nullable
    public java.lang.Integer getTint() {
        return mTint;
    }
    /**
     * Scheduled and actual values are Spanned rather than String, so they can carry styled text.
     */
    public abstract void setScheduled(@Nullable android.text.Spanned Scheduled);
    @Nullable
    public android.text.Spanned getScheduled() {
        return mScheduled;
    }
    public abstract void setActual(@Nullable android.text.Spanned Actual);
    @Nullable
    public android.text.Spanned getActual() {
        return mActual;
    }
    /**
     * The work-alert flag is a nullable Boolean, so it has three states: true, false and null.
     */
    public abstract void setShowWorkAlert(@Nullable java.lang.Boolean ShowWorkAlert);
    @Nullable
    public java.lang.Boolean getShowWorkAlert() {
        return mShowWorkAlert;
    }
    /**
     * The summary model comes from a separate models package; this class only stores it and
     * returns it.
     */
    public abstract void setSummary(@Nullable com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel Summary);
    @Nullable
    public com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel getSummary() {
        return mSummary;
    }
    @NonNull
    public static VarianceReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component and delegates to the overload that takes a
        // component, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VarianceReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VarianceReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here or in the overload below, each passing
        // R.layout.variance_report_item to inflateInternal and casting the result.
        return (VarianceReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.variance_report_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static VarianceReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VarianceReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.variance_report_item, null, false, component);
    }
    @Nullable
    public static VarianceReportItemBinding bind(@NonNull View view) {
        // Binds an existing view with the default component; the view should be the root of a
        // variance_report_item layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static VarianceReportItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from this layout.
        return (VarianceReportItemBinding) ViewDataBinding.bind(component, view, R.layout.variance_report_item);
    }
}
