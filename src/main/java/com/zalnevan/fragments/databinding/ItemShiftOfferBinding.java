/*
 * Exposes the eight views of the item_shift_offer layout, including a claim button, a progress
 * spinner, a check box, a state frame and three text views inside a text container. Static methods
 * inflate that layout or bind an existing view. The short overloads pass a null component to the
 * deprecated ones, which hand the layout resource to ViewDataBinding's inflateInternal or bind.
 * The constructor stores each view unchanged, so whichever subclass calls it decides which mapped
 * view fills each field.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ItemShiftOfferBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonClaim;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.FrameLayout frameOfferState;
    @NonNull
    public final android.widget.ProgressBar progressSpinnerClaim;
    @NonNull
    public final android.widget.TextView textBottom;
    @NonNull
    public final android.widget.LinearLayout textContainer;
    @NonNull
    public final android.widget.TextView textPrimary;
    @NonNull
    public final android.widget.TextView textSecondary;

    /**
     * View parameters come in field-name order, and the caller must pass them in that exact order
     * because several share the same type.
     */
    public ItemShiftOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonClaim
        , android.widget.CheckBox checkBox
        , android.widget.FrameLayout frameOfferState
        , android.widget.ProgressBar progressSpinnerClaim
        , android.widget.TextView textBottom
        , android.widget.LinearLayout textContainer
        , android.widget.TextView textPrimary
        , android.widget.TextView textSecondary
    ) {
        // The local field count goes to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClaim = buttonClaim;
        this.checkBox = checkBox;
        this.frameOfferState = frameOfferState;
        this.progressSpinnerClaim = progressSpinnerClaim;
        this.textBottom = textBottom;
        this.textContainer = textContainer;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    @NonNull
    public static ItemShiftOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and ignored, and the delegate receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemShiftOfferBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload, which inflates with a null parent and
        // attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemShiftOfferBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Null chooses the (View, Object) overload in this class.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemShiftOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The item_shift_offer resource id tells the library which concrete binding to build.
        return ViewDataBinding.<ItemShiftOfferBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_shift_offer, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemShiftOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters from a container are not applied, and the returned
        // tree is unattached.
        return ViewDataBinding.<ItemShiftOfferBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_shift_offer, null, false, component);
    }

    @Deprecated
    public static ItemShiftOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_shift_offer.
        return (ItemShiftOfferBinding)bind(component, view, com.zalnevan.fragments.R.layout.item_shift_offer);
    }
}
