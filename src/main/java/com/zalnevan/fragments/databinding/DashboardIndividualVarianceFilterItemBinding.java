/*
 * Gives typed access to the icon and the two text views of the
 * dashboard_individual_variance_filter_item layout. The constructor takes the views already
 * located by the concrete subclass. The static inflate and bind methods pass this layout's
 * resource id to the data binding library, which creates that subclass.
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

public abstract class DashboardIndividualVarianceFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView textPrimary;
    @NonNull
    public final android.widget.TextView textSecondary;

    /**
     * Views arrive in field order: icon, then textPrimary, then textSecondary. The subclass reads
     * them from slots 3, 1 and 2, so both orders must stay in step.
     */
    public DashboardIndividualVarianceFilterItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, @NonNull android.widget.ImageView icon,
            @NonNull android.widget.TextView textPrimary,
            @NonNull android.widget.TextView textSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only shapes the layout
     * parameters and the caller attaches the view.
     */
    @NonNull
    public static DashboardIndividualVarianceFilterItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardIndividualVarianceFilterItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DashboardIndividualVarianceFilterItemBinding>inflateInternal(inflater, R.layout.dashboard_individual_variance_filter_item, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardIndividualVarianceFilterItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attachment, so the returned root is detached.
     */
    @NonNull
    @Deprecated
    public static DashboardIndividualVarianceFilterItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DashboardIndividualVarianceFilterItemBinding>inflateInternal(inflater, R.layout.dashboard_individual_variance_filter_item, null, false, component);
    }

    public static DashboardIndividualVarianceFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view tree inflated from this layout and casts the returned object to this
     * class.
     */
    @Deprecated
    public static DashboardIndividualVarianceFilterItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DashboardIndividualVarianceFilterItemBinding)bind(component, view, R.layout.dashboard_individual_variance_filter_item);
    }
}
