/*
 * Exposes six views of the item_qualification_compliance layout: an item container, title and
 * description texts, an expiry label and date, and a status image. Static entry points inflate the
 * layout or bind a view already inflated from it. The non-deprecated overloads forward with a null
 * component, and the deprecated ones pass the layout resource to ViewDataBinding's inflateInternal
 * or bind. The constructor simply stores the views, so which mapped view lands in which field is
 * set by the subclass that calls it.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ItemQualificationComplianceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageStatus;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutItem;
    @NonNull
    public final android.widget.TextView textDescription;
    @NonNull
    public final android.widget.TextView textExpiryDate;
    @NonNull
    public final android.widget.TextView textExpiryLabel;
    @NonNull
    public final android.widget.TextView textTitle;

    /**
     * The view parameters are in field-name order. The implementation maps layoutItem to slot 1, a
     * container inside the root rather than the root.
     */
    public ItemQualificationComplianceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageStatus
        , androidx.constraintlayout.widget.ConstraintLayout layoutItem
        , android.widget.TextView textDescription
        , android.widget.TextView textExpiryDate
        , android.widget.TextView textExpiryLabel
        , android.widget.TextView textTitle
    ) {
        // The local field count is passed straight through; the implementation uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageStatus = imageStatus;
        this.layoutItem = layoutItem;
        this.textDescription = textDescription;
        this.textExpiryDate = textExpiryDate;
        this.textExpiryLabel = textExpiryLabel;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ItemQualificationComplianceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is requested but unused here; the delegate gets null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemQualificationComplianceBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Calls the two-argument overload, which inflates with no parent and does not attach.
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemQualificationComplianceBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // With a null component, this resolves to the (View, Object) overload in this class.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemQualificationComplianceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id lets the library create the matching concrete binding.
        return ViewDataBinding.<ItemQualificationComplianceBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_qualification_compliance, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemQualificationComplianceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the inflated tree is returned unattached.
        return ViewDataBinding.<ItemQualificationComplianceBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_qualification_compliance, null, false, component);
    }

    @Deprecated
    public static ItemQualificationComplianceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view coming from item_qualification_compliance.
        return (ItemQualificationComplianceBinding)bind(component, view, com.zalnevan.fragments.R.layout.item_qualification_compliance);
    }
}
