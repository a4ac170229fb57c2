/*
 * Exposes three views of the item_related_entry layout: a text view, a detail container and a
 * divider. Static methods inflate that layout or bind an existing view to this type. The public
 * overloads call the deprecated component-taking overloads with a null component, and those pass
 * the layout resource to ViewDataBinding's inflateInternal or bind. The constructor stores the
 * views exactly as passed.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class ItemRelatedEntryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout detailContainer;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView text;

    /**
     * Parameters are in field-name order. The implementation supplies detailContainer from slot 2,
     * divider from slot 3 and text from slot 1.
     */
    public ItemRelatedEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout detailContainer
        , android.view.View divider
        , android.widget.TextView text
    ) {
        // The field count is forwarded unchanged; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContainer = detailContainer;
        this.divider = divider;
        this.text = text;
    }

    @NonNull
    public static ItemRelatedEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up but discarded; null is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemRelatedEntryBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes to the two-argument overload, so the view is inflated without a parent and left
        // unattached.
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemRelatedEntryBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // A null component selects this class's (View, Object) overload.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemRelatedEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The item_related_entry resource id decides which concrete binding the library returns.
        return ViewDataBinding.<ItemRelatedEntryBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_related_entry, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemRelatedEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRelatedEntryBinding>inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_related_entry, null, false, component);
    }

    @Deprecated
    public static ItemRelatedEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view from item_related_entry.
        return (ItemRelatedEntryBinding)bind(component, view, com.zalnevan.fragments.R.layout.item_related_entry);
    }
}
