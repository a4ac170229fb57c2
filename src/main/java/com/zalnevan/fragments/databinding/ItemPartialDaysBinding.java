/*
 * Holds references to the ten views of the item_partial_days layout: a date label, an enable
 * switch, an expandable section with start and end times, a duration text and a bottom divider.
 * Static factories inflate that layout or bind an existing view. The short overloads supply a null
 * component to the deprecated component-taking ones, which call ViewDataBinding's inflateInternal
 * or bind with the layout resource. The constructor stores each view exactly as passed, so the
 * subclass decides which mapped view fills each field.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ItemPartialDaysBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View dividerBottom;
    @NonNull
    public final android.widget.ImageView iconEndTime;
    @NonNull
    public final android.widget.ImageView iconStartTime;
    @NonNull
    public final android.widget.LinearLayout layoutExpanded;
    @NonNull
    public final android.widget.LinearLayout shimmerLayout;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchEnablePartDay;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView textDuration;
    @NonNull
    public final android.widget.TextView textEndTime;
    @NonNull
    public final android.widget.TextView textStartTime;

    /**
     * Parameters follow field-name order rather than layout order. The implementation fills them
     * from its slot array, and it passes the root view as shimmerLayout.
     */
    public ItemPartialDaysBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerBottom
        , android.widget.ImageView iconEndTime
        , android.widget.ImageView iconStartTime
        , android.widget.LinearLayout layoutExpanded
        , android.widget.LinearLayout shimmerLayout
        , androidx.appcompat.widget.SwitchCompat switchEnablePartDay
        , android.widget.TextView textDate
        , android.widget.TextView textDuration
        , android.widget.TextView textEndTime
        , android.widget.TextView textStartTime
    ) {
        // The local field count reaches the base class unchanged; 0 from the implementation means
        // no observables are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerBottom = dividerBottom;
        this.iconEndTime = iconEndTime;
        this.iconStartTime = iconStartTime;
        this.layoutExpanded = layoutExpanded;
        this.shimmerLayout = shimmerLayout;
        this.switchEnablePartDay = switchEnablePartDay;
        this.textDate = textDate;
        this.textDuration = textDuration;
        this.textEndTime = textEndTime;
        this.textStartTime = textStartTime;
    }

    @NonNull
    public static ItemPartialDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The fetched default component is not kept; the call below passes a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemPartialDaysBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes to the two-argument overload, which inflates with a null parent and attachToRoot
        // false.
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemPartialDaysBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Null picks this class's (View, Object) overload, which does the lookup by layout id.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemPartialDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal uses the item_partial_days resource id to choose the concrete binding
        // for the new view tree.
        return ViewDataBinding.<ItemPartialDaysBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_partial_days, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPartialDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPartialDaysBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_partial_days, null, false, component);
    }

    @Deprecated
    public static ItemPartialDaysBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is item_partial_days.
        return (ItemPartialDaysBinding)bind(component, view, com.zalnevan.fragments.R.layout.item_partial_days);
    }
}
