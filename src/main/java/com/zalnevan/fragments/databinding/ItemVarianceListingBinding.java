/*
 * Declares the view references and the report variable for the variance listing item layout. The
 * report is held in the protected field mReport, read through getReport and set through the
 * abstract setReport. The subclass implements setReport to store the value and schedule a rebind.
 * The static inflate overloads inflate R.layout.item_variance_listing through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view with that layout
 * id. The overloads without a binding component forward a null DataBindingComponent to the
 * deprecated ones that take it.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.models.VarianceSummaryReportModel;
import com.zalnevan.fragments.R;

public abstract class ItemVarianceListingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView background;
    /**
     * Protected so the subclass's setReport can store the value and its rebind can read it. It is
     * null until a report is set.
     */
    protected VarianceSummaryReportModel.EmployeeVarianceModel mReport;
    @NonNull
    public final android.widget.ImageView imageViewProfileImage;
    @NonNull
    public final android.widget.ImageView imageViewWarningCircle;
    @NonNull
    public final android.widget.ImageView imageWarningExclamation;
    @NonNull
    public final android.widget.TextView textActualTitle;
    @NonNull
    public final android.widget.TextView textActualValue;
    @NonNull
    public final android.widget.TextView textScheduledTitle;
    @NonNull
    public final android.widget.TextView textScheduledValue;
    @NonNull
    public final android.widget.TextView textTitle;

    @NonNull
    public final android.widget.TextView textVarianceTitle;

    @NonNull
    public final android.widget.TextView textVarianceValue;

    /**
     * The implementation stores the value in mReport, marks it dirty and requests a rebind. The
     * annotation allows null.
     */
    public abstract void setReport(@Nullable VarianceSummaryReportModel.EmployeeVarianceModel value);

    @Nullable
    public VarianceSummaryReportModel.EmployeeVarianceModel getReport() {
        // Returns whatever setReport last stored, or null if nothing was set.
        return mReport;
    }

    @NonNull
    public static ItemVarianceListingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = null;
        // A variable typed as DataBindingComponent holds the null, so the call goes to the
        // overload with a bindingComponent parameter.
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVarianceListingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = null;
        // Forwards to the two-argument overload, which inflates with no parent.
        return inflate(inflater, component);
    }

    @NonNull
    public static ItemVarianceListingBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingComponent component = null;
        // Wraps an existing view with no binding component.
        return bind(view, component);
    }

    public ItemVarianceListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView background,
            android.widget.ImageView imageViewProfileImage,
            android.widget.ImageView imageViewWarningCircle,
            android.widget.ImageView imageWarningExclamation,
            android.widget.TextView textActualTitle,
            android.widget.TextView textActualValue,
            android.widget.TextView textScheduledTitle,
            android.widget.TextView textScheduledValue,
            android.widget.TextView textTitle,
            android.widget.TextView textVarianceTitle,
            android.widget.TextView textVarianceValue
            ) {
        // The superclass receives the component, the root and the observed-field count before the
        // eleven view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.imageViewProfileImage = imageViewProfileImage;
        this.imageViewWarningCircle = imageViewWarningCircle;
        this.imageWarningExclamation = imageWarningExclamation;
        this.textActualTitle = textActualTitle;
        this.textActualValue = textActualValue;
        this.textScheduledTitle = textScheduledTitle;
        this.textScheduledValue = textScheduledValue;
        this.textTitle = textTitle;
        this.textVarianceTitle = textVarianceTitle;
        this.textVarianceValue = textVarianceValue;
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemVarianceListingBinding inflate(@NonNull
        android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view joins root only when attachToRoot is true; the result is cast to this type.
        return (ItemVarianceListingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_variance_listing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemVarianceListingBinding inflate(@NonNull
        android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false return the root unattached.
        return (ItemVarianceListingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_variance_listing, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unused")
    public static ItemVarianceListingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind with this layout id and casts the binding it
        // returns.
        return (ItemVarianceListingBinding)bind(bindingComponent, view, R.layout.item_variance_listing);
    }
}
