/*
 * Abstract binding for R.layout.timesheets_item. It exposes six child views as public final fields
 * and provides static factories. Overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those call ViewDataBinding.inflateInternal with the
 * layout id, and bind wraps an existing view through ViewDataBinding.bind. A concrete subclass
 * supplies the views it has mapped through this constructor.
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

public abstract class TimesheetsItemBinding extends ViewDataBinding {
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout textContainer;
    @NonNull
    public final android.widget.TextView textPrimary;
    @NonNull
    public final android.widget.TextView textSecondary;
    @NonNull
    public final android.widget.TextView textTime;
    /**
     * Each view field is assigned once here and never changes. _localFieldCount is passed through
     * to ViewDataBinding, which uses it to size its tracking of observable fields.
     */
    public TimesheetsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerBottom, android.widget.ImageView icon, android.widget.LinearLayout textContainer, android.widget.TextView textPrimary, android.widget.TextView textSecondary, android.widget.TextView textTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.icon = icon;
        this.textContainer = textContainer;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTime = textTime;
    }
    @NonNull
    public static TimesheetsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TimesheetsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TimesheetsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TimesheetsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.timesheets_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static TimesheetsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view has no parent and no parent-derived
        // layout parameters.
        return (TimesheetsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.timesheets_item, null, false, component);
    }
    @Nullable
    public static TimesheetsItemBinding bind(@NonNull View view) {
        // The view passed in should be the root of an inflated timesheets_item layout, because the
        // result is cast to this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static TimesheetsItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TimesheetsItemBinding) ViewDataBinding.bind(component, view, R.layout.timesheets_item);
    }
}
