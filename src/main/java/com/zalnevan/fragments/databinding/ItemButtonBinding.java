/*
 * Declares the binding type for the item_button layout. Static factories either inflate a new view
 * or bind an existing one and return it typed as ItemButtonBinding, while subclasses implement the
 * two setters. The title and click listener are kept in protected fields that the getters read
 * back.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemButtonBinding extends ViewDataBinding {
    @NonNull
    public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        // Delegates to the overload that takes a component, passing no component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemButtonBinding) ViewDataBinding.inflateInternal(inflater,
            com.zalnevan.fragments.R.layout.item_button, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and with attachToRoot false, so the caller must add the returned
     * root view to a hierarchy.
     */
    public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemButtonBinding) ViewDataBinding.inflateInternal(inflater, com.zalnevan.fragments.R.layout.item_button,
            null, false, component);
    }

    /**
     * Wraps a view that is already inflated, binding it against the item_button layout id.
     */
    public static ItemButtonBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemButtonBinding) ViewDataBinding.bind(component, view, com.zalnevan.fragments.R.layout.item_button);
    }

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    public ItemButtonBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setTitle(@Nullable String Title);

    /**
     * These fields are written by the subclass setters and read by the getters; they hold the
     * bound values, not views.
     */
    protected String mTitle;
    protected View.OnClickListener mOnClickListener;
}
