/*
 * Exposes the weekday label and the RecyclerView of the dialog_availability_time_period_picker
 * layout as typed fields. The concrete subclass locates both views by id and supplies them to the
 * constructor. The static inflate and bind methods give the data binding library this layout's
 * resource id so it can build that subclass. The class holds no binding variables.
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

public abstract class DialogAvailabilityTimePeriodPickerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewDeleteAvailability;
    @NonNull
    public final android.widget.TextView textWeekDay;

    /**
     * The RecyclerView is passed first and the TextView second. The subclass reads them from
     * bindings slots 2 and 1, in that order.
     */
    public DialogAvailabilityTimePeriodPickerBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewDeleteAvailability,
            @NonNull android.widget.TextView textWeekDay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewDeleteAvailability = recyclerViewDeleteAvailability;
        this.textWeekDay = textWeekDay;
    }

    /**
     * Delegates to the overload that takes a component, passing the library's default component.
     * attachToRoot decides whether the inflated view is added to root.
     */
    @NonNull
    public static DialogAvailabilityTimePeriodPickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAvailabilityTimePeriodPickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<DialogAvailabilityTimePeriodPickerBinding>inflateInternal(inflater, R.layout.dialog_availability_time_period_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAvailabilityTimePeriodPickerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned view itself.
     */
    @NonNull
    @Deprecated
    public static DialogAvailabilityTimePeriodPickerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAvailabilityTimePeriodPickerBinding>inflateInternal(inflater, R.layout.dialog_availability_time_period_picker, null, false, component);
    }

    public static DialogAvailabilityTimePeriodPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result for an existing view to this binding type.
     */
    @Deprecated
    public static DialogAvailabilityTimePeriodPickerBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogAvailabilityTimePeriodPickerBinding)bind(component, view, R.layout.dialog_availability_time_period_picker);
    }
}
