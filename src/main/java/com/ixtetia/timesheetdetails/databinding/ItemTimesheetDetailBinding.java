/*
 * A typed holder for the views of the timesheet detail row: a switch, a divider, an icon, four
 * text views, and two ConstraintLayout barriers. Static factories inflate item_timesheet_detail or
 * bind to an existing view. Unlike the other row bindings, its factories without a component pass
 * a null DataBindingComponent instead of DataBindingUtil's default, and then forward to deprecated
 * overloads that call ViewDataBinding. The concrete subclass finds each view by id and supplies it
 * to the constructor.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

public abstract class ItemTimesheetDetailBinding extends ViewDataBinding {

    /**
     * The field is named checkBox, but its type is SwitchCompat, so it is checked and unchecked as
     * a switch.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat checkBox;
    @NonNull
    public final View divider;
    /**
     * Barriers are layout helpers that position other views. They hold no content to fill.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier horizontalBarrier;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView textCompliance;
    @NonNull
    public final android.widget.TextView textPrimary;
    @NonNull
    public final android.widget.TextView textSecondary;
    @NonNull
    public final android.widget.TextView textTertiary;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier verticalBarrier;

    /**
     * Stores each view it is handed. _localFieldCount is the number of observable fields
     * ViewDataBinding should watch.
     */
    public ItemTimesheetDetailBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.appcompat.widget.SwitchCompat checkBox
        , @NonNull View divider
        , @NonNull androidx.constraintlayout.widget.Barrier horizontalBarrier
        , @NonNull android.widget.ImageView icon
        , @NonNull android.widget.TextView textCompliance
        , @NonNull android.widget.TextView textPrimary
        , @NonNull android.widget.TextView textSecondary
        , @NonNull android.widget.TextView textTertiary
        , @NonNull androidx.constraintlayout.widget.Barrier verticalBarrier
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
        this.horizontalBarrier = horizontalBarrier;
        this.icon = icon;
        this.textCompliance = textCompliance;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.verticalBarrier = verticalBarrier;
    }

    @NonNull
    public static ItemTimesheetDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null component means no custom binding adapters are supplied for this inflation.
        androidx.databinding.DataBindingComponent component = null;
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTimesheetDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no component, so the caller attaches the view.
        androidx.databinding.DataBindingComponent component = null;
        return inflate(inflater, component);
    }

    @NonNull
    public static ItemTimesheetDetailBinding bind(@NonNull android.view.View view) {
        // Binds to a view already inflated from item_timesheet_detail, again with no component.
        androidx.databinding.DataBindingComponent component = null;
        return bind(view, component);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemTimesheetDetailBinding inflate(@NonNull
        android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters. The explicit cast narrows
        // the ViewDataBinding result.
        return (ItemTimesheetDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_timesheet_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemTimesheetDetailBinding inflate(@NonNull
        android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the root's layout_ attributes wait until a parent adds the view.
        return (ItemTimesheetDetailBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_timesheet_detail, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemTimesheetDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of this layout, since the lookup result is cast
        // straight to this type.
        return (ItemTimesheetDetailBinding)bind(bindingComponent, view, R.layout.item_timesheet_detail);
    }
}
